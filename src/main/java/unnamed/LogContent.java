/*
 * Immutable log event holding one content string. Equality accepts any Log whose getContent
 * matches, and the hash depends only on that string, so equal contents hash alike.
 */
package unnamed;

public final class LogContent extends CrashReportModel.Session.Event.Log {

  public final String content;

  public LogContent(String content) {
    this.content = content;
  }

  @Override
  public String getContent() {
    return content;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CrashReportModel.Session.Event.Log) {
      CrashReportModel.Session.Event.Log that = (CrashReportModel.Session.Event.Log) o;
      return this.content.equals(that.getContent());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starting from 1, the multiply gives 1000003, and the content hash is then XORed into that.
    h *= 1000003;
    h ^= content.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Log{" + "content=" + content + "}";
  }

}
