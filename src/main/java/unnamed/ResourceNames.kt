/*
 * Turns a resource id into a readable name of the form @type/entry, adding a package prefix and
 * colon for ids outside the app's own package.
 */
package unnamed

import android.content.res.Resources

object ResourceNames {
    @JvmStatic
    fun toResourceName(resources: Resources?, resourceId: Int): String {
        // Without Resources only the hex id can be given, e.g. 0x7f010001 becomes #7f010001.
        if (resources == null) {
            return "#" + Integer.toHexString(resourceId)
        }

        val packageName: String
        val divider: String
        // Only resources outside the app's own package id (0x7f) carry their package name
        if (resourceId ushr 24 and 0xff != 0x7f) {
            packageName = resources.getResourcePackageName(resourceId)
            divider = ":"
        } else {
            packageName = ""
            divider = ""
        }
        // These lookups throw Resources.NotFoundException for an id that does not exist.
        val typeName = resources.getResourceTypeName(resourceId)
        val entryName = resources.getResourceEntryName(resourceId)

        // The capacity counts one extra character each for '@' and '/'; for app ids packageName
        // and divider are empty.
        return buildString(packageName.length + 1 + divider.length + typeName.length + 1 + entryName.length) {
            append("@").append(packageName).append(divider).append(typeName)
                    .append('/')
                    .append(entryName)
        }
    }
}
