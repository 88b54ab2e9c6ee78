package util

/** Links as portals write them. */
object UrlUtil {
    /** A portal link may start with the player to use ("ffmpeg http://..."): the URL is its last word. */
    @JvmStatic
    fun parseLink(link: String): String = link.trim().substringAfterLast(' ')
}
