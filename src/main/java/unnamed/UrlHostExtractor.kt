/*
 * Maps each URL string to its host; hostless URIs give null.
 */
package unnamed

import java.net.URI

object UrlHostExtractor : Mapper<List<String?>, List<String?>> {
  override fun apply(value: List<String?>): List<String?> {
    return value.map { URI.create(it).host }
  }
}
