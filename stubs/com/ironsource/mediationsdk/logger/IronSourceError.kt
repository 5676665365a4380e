// Stand-in for the IronSource ads SDK's error.
package com.ironsource.mediationsdk.logger

data class IronSourceError(val errorCode: Int, val errorMessage: String)
