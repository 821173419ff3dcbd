// Stand-in for basement's StatusExceptionMapper, in the form Tag implements it.
package com.google.android.gms.common.api.internal

interface StatusExceptionMapper
