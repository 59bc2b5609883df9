/*
 * Builds a colon-separated string of Base64 SHA-1 digests, one per signing signature of the
 * running app, and returns an empty string if the package or the SHA1 algorithm cannot be found.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureHelper {

  fun getAppSignatures(ctx: Context): String {
    try {
      val pm: PackageManager = ctx.packageManager
      val packageName: String = ctx.packageName
      val packageInfo: PackageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
      val signatures: Array<out Signature> = packageInfo.signatures!!
      val digest = MessageDigest.getInstance("SHA1")
      val appCodes = StringBuilder()
      for (signature in signatures) {
        digest.update(signature.toByteArray())
        // digest() also resets the MessageDigest, so each signature is hashed on its own rather
        // than chained onto the previous one.
        appCodes.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT))
        appCodes.append(":")
      }
      // Cuts the trailing colon; with no signatures the builder stays empty and nothing is cut.
      if (appCodes.isNotEmpty()) {
        appCodes.setLength(appCodes.length - 1)
      }
      return appCodes.toString()
    } catch (e: PackageManager.NameNotFoundException) {
    } catch (e: NoSuchAlgorithmException) {
    }
    return ""
  }
}
