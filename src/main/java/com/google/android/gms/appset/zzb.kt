/*
 * Rebuilds objects from a Parcel for one Parcelable.Creator shared by many types, with the classId
 * fixed at construction choosing which type createFromParcel decodes and which element type
 * newArray allocates. Ids 0 to 28 each map to one type, and any other id falls through to
 * GetPhoneNumberHintIntentRequest. Most branches follow one tagged-field pattern:
 * validateObjectHeader yields the end offset, a loop reads an Int tag per field, dispatches on its
 * field id, reads the value with a typed helper, skips ids it does not know, and then checks that
 * reading stopped exactly at the end. The other branches read values positionally in a fixed order
 * or hand the parcel to the type's own constructor or creator. No state is kept between calls
 * apart from classId, and each call consumes the parcel from its current position.
 */
package com.google.android.gms.appset

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.os.IResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.formats.PublisherAdViewOptions
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.zzj
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData
import com.google.android.gms.auth.api.accounttransfer.zzo
import com.google.android.gms.auth.api.accounttransfer.zzs
import com.google.android.gms.auth.api.accounttransfer.zzu
import com.google.android.gms.auth.api.accounttransfer.zzw
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import com.google.android.gms.internal.ads.zzbzx
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolygonOptions

import java.util.ArrayList
import java.util.HashSet

import kotlin.time.Duration

import kotlinx.coroutines.tasks.createBundle
import kotlinx.coroutines.tasks.createByteArray
import kotlinx.coroutines.tasks.createParcelable
import kotlinx.coroutines.tasks.createString
import kotlinx.coroutines.tasks.createStringList
import kotlinx.coroutines.tasks.createTypedList
import kotlinx.coroutines.tasks.ensureAtEnd
import kotlinx.coroutines.tasks.readBoolean
import kotlinx.coroutines.tasks.readFloat
import kotlinx.coroutines.tasks.readIBinder
import kotlinx.coroutines.tasks.readInt
import kotlinx.coroutines.tasks.readLong
import kotlinx.coroutines.tasks.readSize
import kotlinx.coroutines.tasks.skipUnknownField
import kotlinx.coroutines.tasks.validateObjectHeader

/**
 * [Parcelable.Creator] shared by several parcelable types; [classId] selects the type that is created.
 */
class zzb(val classId: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch returns a new object built from the parcel. In the tagged branches a field that
     * never appears keeps its default (null, 0, 0f or false), so absent fields reach the
     * constructor as those defaults and do not cause an error. If the same id appears twice, the
     * later value overwrites the earlier one, except where a branch below says otherwise.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when(classId) {
        0 -> {
            // Both strings stay null unless their field ids appear in the parcel.
            var stringField1: String? = null
            var stringField2: String? = null
            // The returned value is used only as the loop bound, so it is the absolute parcel
            // position where this object's fields end, not a length.
            val parcelSize = validateObjectHeader(parcel)
            // Each pass must consume exactly one whole field, either through a typed reader or
            // through skipUnknownField, or the position would drift off the next tag.
            while (parcel.dataPosition() < parcelSize) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0001' -> stringField1 = createString(tag, parcel)
                    '\u0002' -> stringField2 = createString(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            // Compares the final position with the end offset, the same role that the explicit
            // ParseException check plays in the branches for ids 21, 23 and 24.
            ensureAtEnd(parcelSize, parcel)
            // Passes the two strings in field-id order; either may be null.
            zza(stringField1, stringField2)
        }
        1 -> {
            val parcelSize = validateObjectHeader(parcel)
            // The list is created empty before the loop, so when field 3 is absent the constructor
            // receives an empty list rather than null.
            val rawList = ArrayList<Any?>()
            var width = 0f
            var fillColor = 0
            var strokeColor = 0
            var zIndex = 0f
            var visible = false
            var geodesic = false
            var clickable = false
            var strokeJointType = 0
            // Stays null when field 2 is absent; the typed-list helper decodes each element with
            // LatLng.CREATOR.
            var points: ArrayList<LatLng>? = null
            var strokePattern: ArrayList<PatternItem>? = null
            while (parcel.dataPosition() < parcelSize) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0002' -> points = createTypedList(parcel, tag, LatLng.CREATOR)
                    '\u0003' -> {
                        // Gives readList a loader to resolve the classes of the list's elements,
                        // here the one that loaded this creator class.
                        val classLoader = zzb::class.java.classLoader
                        // readSize yields the byte length of field 3's payload, and initial
                        // records where that payload starts, so the end of the field can be
                        // computed after readList has run.
                        val varintSize = readSize(tag, parcel)
                        val initial = parcel.dataPosition()
                        // A zero-length field holds nothing to read, so readList is skipped and
                        // rawList stays empty.
                        if (varintSize == 0) continue

                        // Parcel.readList appends to the given list, so if field 3 occurs more
                        // than once its elements accumulate instead of being replaced.
                        parcel.readList(rawList, classLoader)
                        // Jumps to the declared end of the field whatever readList actually
                        // consumed; for example initial 200 and size 48 put the next tag read at
                        // 248.
                        parcel.setDataPosition(initial + varintSize)
                    }
                    '\u0004' -> width = readFloat(tag, parcel)
                    '\u0005' -> fillColor = readInt(tag, parcel)
                    '\u0006' -> strokeColor = readInt(tag, parcel)
                    '\u0007' -> zIndex = readFloat(tag, parcel)
                    '\b' -> visible = readBoolean(tag, parcel)
                    '\t' -> geodesic = readBoolean(tag, parcel)
                    '\n' -> clickable = readBoolean(tag, parcel)
                    '\u000b' -> strokeJointType = readInt(tag, parcel)
                    '\u000c' -> strokePattern = createTypedList(parcel, tag, PatternItem.CREATOR)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(parcelSize, parcel)

            // Arguments follow the field ids: points, then the list from field 3, then fields 4 to
            // 12 in order.
            PolygonOptions(points, rawList, width, fillColor, strokeColor, zIndex, visible, geodesic, clickable, strokeJointType, strokePattern)
        }
        // MediaItem reads its own fields from the parcel, so this creator does no decoding of its
        // own here.
        2 -> MediaBrowserCompat.MediaItem(parcel)
        // Builds the compat description from the framework MediaDescription that the parcel holds,
        // moving the media URI out of the extras bundle when it was stored there.
        3 -> {
            var description: MediaDescriptionCompat? = null
            // The framework creator consumes the parcel. If it returns null, the whole branch
            // returns null.
            val descriptionObj = MediaDescription.CREATOR.createFromParcel(parcel)
            if (descriptionObj != null) {
                val mediaId = descriptionObj.mediaId
                val title = descriptionObj.title
                val subtitle = descriptionObj.subtitle
                val desc = descriptionObj.description
                val icon = descriptionObj.iconBitmap
                val iconUri = descriptionObj.iconUri
                var extras = descriptionObj.extras
                val mediaUri: Uri? = if (extras != null) {
                    // The loader is set before getParcelable so the Uri stored under the MEDIA_URI
                    // key can be unmarshalled. The loader used is the one that loaded the Duration
                    // class.
                    extras.classLoader = Duration::class.java.classLoader
                    extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                } else {
                    null
                }
                // A URI found in extras means the bundle carries the compat keys, which must not
                // reach the compat object as ordinary extras.
                if (mediaUri != null) {
                    // The !! holds because mediaUri is non-null only when extras was non-null. A
                    // bundle of exactly two entries with the flag key present becomes null; for
                    // example {MEDIA_URI, NULL_BUNDLE_FLAG} gives null, while the same keys plus
                    // one more entry keep a one-entry bundle after the removals below.
                    if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                        extras = null
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                // A URI from extras wins; otherwise the framework object's own mediaUri is used,
                // which may itself be null.
                val finalMediaUri = mediaUri ?: descriptionObj.mediaUri
                description = MediaDescriptionCompat(mediaId, title, subtitle, desc, icon, iconUri, extras, finalMediaUri)
                // Keeps the framework object on the compat description, so it can be reused rather
                // than rebuilt from the compat fields.
                description.mDescriptionObj = descriptionObj
            }

            description
        }
        // MediaMetadataCompat reads its own fields from the parcel.
        4 -> MediaMetadataCompat(parcel)
        // Kotlin evaluates arguments left to right, so the int is read before the float, and that
        // order must match how the two values were written.
        5 -> RatingCompat(parcel.readInt(), parcel.readFloat())
        6 -> MediaSessionCompat.QueueItem(parcel)
        7 -> {
            // The wrapper is built empty and then given the framework ResultReceiver that the
            // parcel holds.
            val resultReceiverWrapper = MediaSessionCompat.ResultReceiverWrapper()
            resultReceiverWrapper.mResultReceiver = ResultReceiver.CREATOR.createFromParcel(parcel)
            resultReceiverWrapper
        }
        // A null class loader makes readParcelable use the default loader for the inner parcelable
        // that the token wraps.
        8 -> MediaSessionCompat.Token(parcel.readParcelable<Parcelable>(null))
        9 -> {
            val volumeInfo = ParcelableVolumeInfo()
            // The five ints are read in a fixed order with no tags, so their order here must match
            // the writer's order exactly; a swap would silently exchange values.
            volumeInfo.volumeType = parcel.readInt()
            volumeInfo.controlType = parcel.readInt()
            volumeInfo.maxVolume = parcel.readInt()
            volumeInfo.currentVolume = parcel.readInt()
            volumeInfo.audioStream = parcel.readInt()
            volumeInfo
        }
        10 -> PlaybackStateCompat(parcel)
        11 -> {
            val resultReceiver = android.support.v4.os.ResultReceiver()
            // A null binder leaves mReceiver null on the returned receiver.
            val binder = parcel.readStrongBinder()
            var receiverInterface: IResultReceiver? = null
            if (binder != null) {
                // Use the local implementation when the binder lives in this process, otherwise a proxy
                val localInterface: IInterface? = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR)
                if (localInterface != null && localInterface is IResultReceiver) {
                    receiverInterface = localInterface
                } else {
                    // The proxy is created first and given the remote binder afterwards through
                    // mRemote; calls made through it go to that binder.
                    val proxy = IResultReceiver.Stub.Proxy()
                    receiverInterface = proxy
                    proxy.mRemote = binder
                }
            }
            resultReceiver.mReceiver = receiverInterface
            resultReceiver
        }
        // Delegates to ActivityResult's own creator.
        12 -> ActivityResult.CREATOR.createFromParcel(parcel)
        13 -> {
            // The !! makes a missing sender end the read with a NullPointerException, while the
            // fill-in intent may be null.
            val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
            val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            // The mask is read before the values, but setFlags takes values first; for example a
            // mask of 0x3 followed by values of 0x1 becomes setFlags(0x1, 0x3).
            val flagsMask = parcel.readInt()
            val flagsValues = parcel.readInt()

            IntentSenderRequest.Builder(sender).setFillInIntent(intent).setFlags(flagsValues, flagsMask).build()
        }
        // ParcelImpl reads itself from the parcel.
        14 -> ParcelImpl(parcel)
        // Decodes fields 1 and 2. An absent field 2 leaves the binder null.
        15 -> {
            var manualImpressionsEnabled = false
            var delegate: IBinder? = null
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0001' -> manualImpressionsEnabled = readBoolean(tag, parcel)
                    '\u0002' -> delegate = readIBinder(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            AdManagerAdViewOptions(manualImpressionsEnabled, delegate)
        }
        // Same layout as the branch for id 15, with one extra binder field; field 2 goes to
        // appEventListener and field 3 to delegate.
        16 -> {
            var manualImpressionsEnabled = false
            var appEventListener: IBinder? = null
            var delegate: IBinder? = null
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0001' -> manualImpressionsEnabled = readBoolean(tag, parcel)
                    '\u0002' -> appEventListener = readIBinder(tag, parcel)
                    '\u0003' -> delegate = readIBinder(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            PublisherAdViewOptions(manualImpressionsEnabled, appEventListener, delegate)
        }
        // Fields 2 to 11 are read; this branch does not handle id 1, so a field with that id goes
        // to skipUnknownField.
        17 -> {
            var videoReportUrl: String? = null
            var impReportUrl: String? = null
            var swipeGestureNotificationUrl: String? = null
            var videoCompleteNotificationUrl: String? = null
            var videoStartNotificationUrl: String? = null
            var playbackPauseNotificationUrl: String? = null
            var playbackResumeNotificationUrl: String? = null
            var endScreenIntent: Intent? = null
            var preloadedAdsParcelable: IBinder? = null
            var shouldCheckServerSideCsi = false
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0002' -> videoReportUrl = createString(tag, parcel)
                    '\u0003' -> impReportUrl = createString(tag, parcel)
                    '\u0004' -> swipeGestureNotificationUrl = createString(tag, parcel)
                    '\u0005' -> videoCompleteNotificationUrl = createString(tag, parcel)
                    '\u0006' -> videoStartNotificationUrl = createString(tag, parcel)
                    '\u0007' -> playbackPauseNotificationUrl = createString(tag, parcel)
                    '\b' -> playbackResumeNotificationUrl = createString(tag, parcel)
                    '\t' -> endScreenIntent = createParcelable(parcel, tag, Intent.CREATOR)
                    '\n' -> preloadedAdsParcelable = readIBinder(tag, parcel)
                    '\u000b' -> shouldCheckServerSideCsi = readBoolean(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            // The fully qualified overlay zzc is named here because the bare name zzc in this
            // package refers to a different class, the one built for id 20.
            com.google.android.gms.ads.internal.overlay.zzc(videoReportUrl, impReportUrl, swipeGestureNotificationUrl, videoCompleteNotificationUrl, videoStartNotificationUrl, playbackPauseNotificationUrl, playbackResumeNotificationUrl, endScreenIntent, preloadedAdsParcelable, shouldCheckServerSideCsi)
        }
        // Declaration order differs from the field ids. The match and the constructor call both
        // follow ids 2 to 28, and ids 15, 20, 21 and 22 have no case, so those fields are skipped.
        18 -> {
            var disableEndScreen = false
            var isTopPopupClosable = 0
            var navigationIFrameWidth = 0
            var returnTranslationButtonIcon: com.google.android.gms.ads.internal.overlay.zzc? = null
            var adSetupParcelable: IBinder? = null
            var adMetadataParcelable: IBinder? = null
            var appEventGeneratorParcelable: IBinder? = null
            var appEventListenerParcelable: IBinder? = null
            var canonicalUrl: String? = null
            var placeholderValue: String? = null
            var appEventGeneratorCanonicalUrl: IBinder? = null
            var parentAdMetadataCanonicalUrl: String? = null
            var adDataParcelable: zzbzx? = null
            var adIdParcelable: String? = null
            var adSizeParcelable: zzj? = null
            var adLoaderBuilder: IBinder? = null
            var linkedExecutor: String? = null
            var custom: IBinder? = null
            var icon: String? = null
            var networkExtras: String? = null
            var customDataParcelable: IBinder? = null
            var debugSignalsParcelable: IBinder? = null
            var correlationIdParcelable: IBinder? = null
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0002' -> returnTranslationButtonIcon = createParcelable(parcel, tag, com.google.android.gms.ads.internal.overlay.zzc.CREATOR)
                    '\u0003' -> adSetupParcelable = readIBinder(tag, parcel)
                    '\u0004' -> adMetadataParcelable = readIBinder(tag, parcel)
                    '\u0005' -> appEventGeneratorParcelable = readIBinder(tag, parcel)
                    '\u0006' -> appEventListenerParcelable = readIBinder(tag, parcel)
                    '\u0007' -> canonicalUrl = createString(tag, parcel)
                    '\b' -> disableEndScreen = readBoolean(tag, parcel)
                    '\t' -> placeholderValue = createString(tag, parcel)
                    '\n' -> appEventGeneratorCanonicalUrl = readIBinder(tag, parcel)
                    '\u000b' -> isTopPopupClosable = readInt(tag, parcel)
                    '\u000c' -> navigationIFrameWidth = readInt(tag, parcel)
                    '\r' -> parentAdMetadataCanonicalUrl = createString(tag, parcel)
                    '\u000e' -> adDataParcelable = createParcelable(parcel, tag, zzbzx.CREATOR)
                    '\u0010' -> adIdParcelable = createString(tag, parcel)
                    '\u0011' -> adSizeParcelable = createParcelable(parcel, tag, zzj.CREATOR)
                    '\u0012' -> adLoaderBuilder = readIBinder(tag, parcel)
                    '\u0013' -> linkedExecutor = createString(tag, parcel)
                    '\u0017' -> custom = readIBinder(tag, parcel)
                    '\u0018' -> icon = createString(tag, parcel)
                    '\u0019' -> networkExtras = createString(tag, parcel)
                    '\u001a' -> customDataParcelable = readIBinder(tag, parcel)
                    '\u001b' -> debugSignalsParcelable = readIBinder(tag, parcel)
                    '\u001c' -> correlationIdParcelable = readIBinder(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            // The constructor receives the values in field-id order, from field 2 through field
            // 28.
            AdOverlayInfoParcel(returnTranslationButtonIcon, adSetupParcelable, adMetadataParcelable, appEventGeneratorParcelable, appEventListenerParcelable, canonicalUrl, disableEndScreen, placeholderValue, appEventGeneratorCanonicalUrl, isTopPopupClosable, navigationIFrameWidth, parentAdMetadataCanonicalUrl, adDataParcelable, adIdParcelable, adSizeParcelable, adLoaderBuilder, linkedExecutor, custom, icon, networkExtras, customDataParcelable, debugSignalsParcelable, correlationIdParcelable)
        }
        // Nine fields with ids 2 to 10. Each boolean stays false and each number stays 0 when its
        // field is absent.
        19 -> {
            var enableNavigationIcon = false
            var defaultNavigationIconEnabled = false
            var navigationIconAdjustViewBounds = false
            var toggleFullNavigationIcon = false
            var buttonSwipeTolerance = 0f
            var swipedPagerPosition = 0
            var handleCustomSwipeOrientation = false
            var hideDemarcationLine = false
            var backendId: String? = null
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0002' -> enableNavigationIcon = readBoolean(tag, parcel)
                    '\u0003' -> defaultNavigationIconEnabled = readBoolean(tag, parcel)
                    '\u0004' -> backendId = createString(tag, parcel)
                    '\u0005' -> navigationIconAdjustViewBounds = readBoolean(tag, parcel)
                    '\u0006' -> buttonSwipeTolerance = readFloat(tag, parcel)
                    '\u0007' -> swipedPagerPosition = readInt(tag, parcel)
                    '\b' -> handleCustomSwipeOrientation = readBoolean(tag, parcel)
                    '\t' -> hideDemarcationLine = readBoolean(tag, parcel)
                    '\n' -> toggleFullNavigationIcon = readBoolean(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            // The unqualified zzj resolves to the imported ads.internal class, the same type that
            // case 18 decodes for its field 17.
            zzj(enableNavigationIcon, defaultNavigationIconEnabled, backendId, navigationIconAdjustViewBounds, buttonSwipeTolerance, swipedPagerPosition, handleCustomSwipeOrientation, hideDemarcationLine, toggleFullNavigationIcon)
        }
        // Decodes a message string (field 1) and an int code (field 2). The code defaults to 0
        // when absent.
        20 -> {
            var debugMessage: String? = null
            var errorCode = 0
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0001' -> debugMessage = createString(tag, parcel)
                    '\u0002' -> errorCode = readInt(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            // With no import for it, the unqualified zzc resolves to the class of that name in
            // this package, not to the overlay class built for id 17.
            zzc(debugMessage, errorCode)
        }
        // Along with the values, this branch builds a set of the field ids that actually appeared,
        // so the result can tell an absent field from one that holds its default.
        21 -> {
            val set = HashSet<Int>()
            val size = validateObjectHeader(parcel)
            // Decoded with zzs.CREATOR, which yields the type that the branch for id 22 produces.
            var profileData: zzs? = null
            var externalCredentialsData: ArrayList<zzu>? = null
            var status = 0
            var result = 0
            while (parcel.dataPosition() < size) {
                val field = parcel.readInt()
                val position = field.toChar()
                // Record which fields were present in the parcel
                val index = when {
                    position == '\u0001' -> {
                        status = readInt(field, parcel)
                        1
                    }
                    position == '\u0002' -> {
                        externalCredentialsData = createTypedList(parcel, field, zzu.CREATOR)
                        2
                    }
                    position == '\u0003' -> {
                        result = readInt(field, parcel)
                        3
                    }
                    position == '\u0004' -> {
                        profileData = createParcelable(parcel, field, zzs.CREATOR)
                        4
                    }
                    else -> {
                        skipUnknownField(field, parcel)
                        // continue bypasses set.add, so ids this branch does not handle are
                        // skipped and never recorded as present.
                        continue
                    }
                }
                // Because this is a HashSet, a repeated field adds nothing new; for example fields
                // 1, 4 and 1 again give {1, 4}, with status taken from the second occurrence.
                set.add(index)
            }
            // An inline version of the end check. It throws ParseException when the position is
            // anywhere other than the end offset.
            if (parcel.dataPosition() != size) {
                throw ParseException("Overread allowed size end=$size", parcel)
            }
            // The set comes first, followed by the values in field-id order except that
            // profileData, field 4, is passed last.
            zzo(set, status, externalCredentialsData, result, profileData)
        }
        // Fields 2 to 6 are string lists, and each stays null unless present. Field 1 is an int
        // status.
        22 -> {
            var status = 0
            var accounts: ArrayList<String>? = null
            var username: ArrayList<String>? = null
            var password: ArrayList<String>? = null
            var claimedOnes: ArrayList<String>? = null
            var additionalData: ArrayList<String>? = null
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0001' -> status = readInt(tag, parcel)
                    '\u0002' -> accounts = createStringList(tag, parcel)
                    '\u0003' -> username = createStringList(tag, parcel)
                    '\u0004' -> password = createStringList(tag, parcel)
                    '\u0005' -> claimedOnes = createStringList(tag, parcel)
                    '\u0006' -> additionalData = createStringList(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            // Arguments are passed in field-id order.
            zzs(status, accounts, username, password, claimedOnes, additionalData)
        }
        // Same presence-tracking scheme as the branch for id 21, over field ids 1 to 5.
        23 -> {
            var externalId: String? = null
            var username: String? = null
            var password: String? = null
            var seedToken: zzw? = null
            val set = HashSet<Int>()
            var status = 0
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val field = parcel.readInt()
                val position = field.toChar()
                // Record which fields were present in the parcel
                val index = when {
                    position == '\u0001' -> {
                        status = readInt(field, parcel)
                        1
                    }
                    position == '\u0002' -> {
                        // Decoded with zzw.CREATOR, which yields the type that the branch for id
                        // 24 produces.
                        seedToken = createParcelable(parcel, field, zzw.CREATOR)
                        2
                    }
                    position == '\u0003' -> {
                        externalId = createString(field, parcel)
                        3
                    }
                    position == '\u0004' -> {
                        username = createString(field, parcel)
                        4
                    }
                    position == '\u0005' -> {
                        password = createString(field, parcel)
                        5
                    }
                    else -> {
                        skipUnknownField(field, parcel)
                        continue
                    }
                }
                set.add(index)
            }
            if (parcel.dataPosition() != size) {
                throw ParseException("Overread allowed size end=$size", parcel)
            }
            // The set comes first, then the values in field-id order.
            zzu(set, status, seedToken, externalId, username, password)
        }
        // Same presence-tracking scheme, with the match made directly on the tag's low 16 bits;
        // six field ids are handled.
        24 -> {
            var accountType: String? = null
            val set = HashSet<Int>()
            var versionCode = 0
            var status = 0
            var transferBytes: ByteArray? = null
            var pendingIntent: PendingIntent? = null
            var deviceMetaData: DeviceMetaData? = null
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val field = parcel.readInt()
                // Each case yields its field id for the set, as in the branches for ids 21 and 23.
                val index = when(field.toChar()) {
                    '\u0001' -> {
                        versionCode = readInt(field, parcel)
                        1
                    }
                    '\u0002' -> {
                        accountType = createString(field, parcel)
                        2
                    }
                    '\u0003' -> {
                        status = readInt(field, parcel)
                        3
                    }
                    '\u0004' -> {
                        // The byte array stays null if field 4 is absent.
                        transferBytes = createByteArray(field, parcel)
                        4
                    }
                    '\u0005' -> {
                        pendingIntent = createParcelable(parcel, field, PendingIntent.CREATOR)
                        5
                    }
                    '\u0006' -> {
                        // Decoded with DeviceMetaData.CREATOR, the type that the branch for id 25
                        // produces.
                        deviceMetaData = createParcelable(parcel, field, DeviceMetaData.CREATOR)
                        6
                    }
                    else -> {
                        skipUnknownField(field, parcel)
                        continue
                    }
                }
                set.add(index)
            }
            // The same inline end check as above. It reports the allowed end offset in its
            // message.
            if (parcel.dataPosition() != size) {
                throw ParseException("Overread allowed size end=$size", parcel)
            }
            // The set comes first, then the values in field-id order.
            zzw(set, versionCode, accountType, status, transferBytes, pendingIntent, deviceMetaData)
        }
        25 -> {
            // minAgeOfLockScreen is the only 64-bit field here. It is read with readLong and passed
            // first, although it is field 3.
            var minAgeOfLockScreen = 0L
            var versionCode = 0
            var isLockScreenSolved = false
            var isChallengeAllowed = false
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0001' -> versionCode = readInt(tag, parcel)
                    '\u0002' -> isLockScreenSolved = readBoolean(tag, parcel)
                    '\u0003' -> minAgeOfLockScreen = readLong(tag, parcel)
                    '\u0004' -> isChallengeAllowed = readBoolean(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            // The remaining arguments follow field ids 1, 2 and 4.
            DeviceMetaData(minAgeOfLockScreen, versionCode, isLockScreenSolved, isChallengeAllowed)
        }
        // Nine fields. The scopes list is decoded element by element with Scope.CREATOR, and the
        // account with the framework Account creator.
        26 -> {
            var requestedScopes: ArrayList<Scope>? = null
            var serverClientId: String? = null
            var isOfflineAccessRequested = false
            var isIdTokenRequested = false
            var account: Account? = null
            var hostedDomain: String? = null
            var sessionId: String? = null
            var isForceCodeForRefreshToken = false
            var resourceParameters: Bundle? = null
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0001' -> requestedScopes = createTypedList(parcel, tag, Scope.CREATOR)
                    '\u0002' -> serverClientId = createString(tag, parcel)
                    '\u0003' -> isOfflineAccessRequested = readBoolean(tag, parcel)
                    '\u0004' -> isIdTokenRequested = readBoolean(tag, parcel)
                    '\u0005' -> account = createParcelable(parcel, tag, Account.CREATOR)
                    '\u0006' -> hostedDomain = createString(tag, parcel)
                    '\u0007' -> sessionId = createString(tag, parcel)
                    '\b' -> isForceCodeForRefreshToken = readBoolean(tag, parcel)
                    '\t' -> resourceParameters = createBundle(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            // The constructor receives the values in field-id order, from 1 to 9.
            AuthorizationRequest(requestedScopes, serverClientId, isOfflineAccessRequested, isIdTokenRequested, account, hostedDomain, sessionId, isForceCodeForRefreshToken, resourceParameters)
        }
        // Variables are declared out of id order, but the constructor call below follows field ids
        // 1 to 6.
        27 -> {
            var grantedScopes: ArrayList<String>? = null
            var accessToken: String? = null
            var serverAuthCode: String? = null
            var idToken: String? = null
            var googleSignInAccount: GoogleSignInAccount? = null
            var pendingIntent: PendingIntent? = null
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0001' -> serverAuthCode = createString(tag, parcel)
                    '\u0002' -> accessToken = createString(tag, parcel)
                    '\u0003' -> idToken = createString(tag, parcel)
                    '\u0004' -> grantedScopes = createStringList(tag, parcel)
                    '\u0005' -> googleSignInAccount = createParcelable(parcel, tag, GoogleSignInAccount.CREATOR)
                    '\u0006' -> pendingIntent = createParcelable(parcel, tag, PendingIntent.CREATOR)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            // Field 1 (serverAuthCode) goes first and the granted scopes list, field 4, goes
            // fourth, matching field-id order.
            AuthorizationResult(serverAuthCode, accessToken, idToken, grantedScopes, googleSignInAccount, pendingIntent)
        }
        // A single field: field 1 holds a PendingIntent, which stays null if absent.
        28 -> {
            val size = validateObjectHeader(parcel)
            var signInIntent: PendingIntent? = null
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0001' -> signInIntent = createParcelable(parcel, tag, PendingIntent.CREATOR)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            BeginSignInResult(signInIntent)
        }
        else -> {
            // Reached for every classId outside 0 to 28, negative ids included. The single int
            // field defaults to 0 when absent.
            var hintIntentRequestedFieldsMask = 0
            val size = validateObjectHeader(parcel)
            while (parcel.dataPosition() < size) {
                val tag = parcel.readInt()
                when(tag.toChar()) {
                    '\u0001' -> hintIntentRequestedFieldsMask = readInt(tag, parcel)
                    else -> skipUnknownField(tag, parcel)
                }
            }
            ensureAtEnd(size, parcel)
            GetPhoneNumberHintIntentRequest(hintIntentRequestedFieldsMask)
        }
    }

    /**
     * Allocates an all-null array whose element type follows the same id-to-type mapping as
     * createFromParcel, so a mismatch between the two tables would produce arrays of the wrong
     * type. A negative size makes arrayOfNulls throw NegativeArraySizeException.
     */
    override fun newArray(size: Int) = when (classId) {
        0 -> arrayOfNulls<zza>(size)
        1 -> arrayOfNulls<PolygonOptions>(size)
        2 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        3 -> arrayOfNulls<MediaDescriptionCompat>(size)
        4 -> arrayOfNulls<MediaMetadataCompat>(size)
        5 -> arrayOfNulls<RatingCompat>(size)
        6 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
        7 -> arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
        8 -> arrayOfNulls<MediaSessionCompat.Token>(size)
        9 -> arrayOfNulls<ParcelableVolumeInfo>(size)
        10 -> arrayOfNulls<PlaybackStateCompat>(size)
        11 -> arrayOfNulls<android.support.v4.os.ResultReceiver>(size)
        12 -> arrayOfNulls<ActivityResult>(size)
        13 -> arrayOfNulls<IntentSenderRequest>(size)
        14 -> arrayOfNulls<ParcelImpl>(size)
        15 -> arrayOfNulls<AdManagerAdViewOptions>(size)
        16 -> arrayOfNulls<PublisherAdViewOptions>(size)
        // The overlay zzc is named fully here, as in createFromParcel for id 17.
        17 -> arrayOfNulls<com.google.android.gms.ads.internal.overlay.zzc>(size)
        18 -> arrayOfNulls<AdOverlayInfoParcel>(size)
        19 -> arrayOfNulls<zzj>(size)
        // The unqualified zzc is the class of that name in this package, matching the object built
        // for id 20.
        20 -> arrayOfNulls<zzc>(size)
        21 -> arrayOfNulls<zzo>(size)
        22 -> arrayOfNulls<zzs>(size)
        23 -> arrayOfNulls<zzu>(size)
        24 -> arrayOfNulls<zzw>(size)
        25 -> arrayOfNulls<DeviceMetaData>(size)
        26 -> arrayOfNulls<AuthorizationRequest>(size)
        27 -> arrayOfNulls<AuthorizationResult>(size)
        28 -> arrayOfNulls<BeginSignInResult>(size)
        else -> arrayOfNulls<GetPhoneNumberHintIntentRequest>(size)
    }
}
