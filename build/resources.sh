#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aar-main and target/aar-test, puts their classes on the
# class paths, patches their resources for Debian's aapt 1, makes R for the app and the library
# packages, and writes the test config Robolectric reads.
set -euo pipefail
T=target
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/ids/values

for aar in $T/aar-main/*.aar $T/aar-test/*.aar; do
  name=$(basename "$aar" .aar)
  out=$T/classes
  case "$aar" in $T/aar-test/*) out=$T/test-classes ;; esac
  rm -rf "$T/aars/$name"
  unzip -qo "$aar" -d "$T/aars/$name"
  # -n: classes compiled from stubs/ replace same-named AAR classes and must not be overwritten.
  for jar in "$T/aars/$name/classes.jar" "$T/aars/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qn "$jar" -d $out -x 'META-INF/*'
  done
done

# aapt 1 knows neither the newer resource forms nor API levels past the framework it links with.
find $T/aars -path '*/res/*' -type d -name '*-v3[0-9]*' -prune -exec rm -rf {} +
find $T/aars -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +

# aapt 1 can't resolve forward @id/ references in layouts: declare every @+id up front.
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aars/*/res src/main/res | sort -u |
    sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > $T/ids/values/ids.xml

res=(-S src/main/res -S $T/ids)
for lib in material appcompat appcompat-resources fragment core cardview constraintlayout \
    coordinatorlayout drawerlayout recyclerview swiperefreshlayout transition viewpager2 \
    lifecycle-runtime lifecycle-viewmodel savedstate startup-runtime play-services-basement; do
  [ -d $T/aars/$lib/res ] && res+=(-S $T/aars/$lib/res)
done
packages=com.google.android.material:androidx.appcompat:androidx.appcompat.resources:androidx.constraintlayout.widget:androidx.core:androidx.transition:androidx.recyclerview:androidx.fragment:androidx.cardview:androidx.coordinatorlayout:com.google.android.gms.common:androidx.drawerlayout:androidx.viewpager2:androidx.swiperefreshlayout:androidx.startup:androidx.savedstate:androidx.lifecycle.viewmodel:androidx.lifecycle.runtime

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $packages "${res[@]}"

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=in.obnevel.tradingjournal
EOF
