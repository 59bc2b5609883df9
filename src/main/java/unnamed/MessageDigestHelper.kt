/*
 * Takes a MessageDigest when constructed and declares no members.
 */
package unnamed

import java.security.MessageDigest

class MessageDigestHelper(
    messageDigest: MessageDigest
)
