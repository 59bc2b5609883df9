/*
 * Builds a BaseActivity from ConfigMessage's default instance, adding no members.
 */
package unnamed;

public final class DefaultSubMessage extends BaseActivity
		implements MessageOrBuilder {
	public DefaultSubMessage() {
		super(ConfigMessage.getDefaultInstance());
	}
}
