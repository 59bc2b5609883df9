/*
 * Immutable value of a client type and an android client info, with equality, hashing and string
 * form built from those two fields. a() returns the android client info and b() returns the client
 * type. equals compares through these accessors, so any ClientInfo can match.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo;

public final class ClientInfoImpl extends ClientInfo {
    public final ClientType clientType;
    public final ClientInfo2 androidClientInfo;

    public ClientInfoImpl(ClientType clientType, ClientInfo2 androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public ClientInfo2 a() {
        return this.androidClientInfo;
    }

    @Override
    public ClientType b() {
        return this.clientType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Each field matches when both sides are null, or when this side's equals returns true.
        // The client type is checked first, and a mismatch there returns false at once.
        if (obj instanceof ClientInfo) {
            ClientInfo that = (ClientInfo) obj;
            ClientType clientType = this.clientType;
            if (clientType == null) {
                if (that.b() != null) {
                    return false;
                }
            } else if (!clientType.equals(that.b())) {
                return false;
            }
            ClientInfo2 androidClientInfo = this.androidClientInfo;
            if (androidClientInfo == null) {
                if (that.a() == null) {
                    return true;
                }
            } else if (androidClientInfo.equals(that.a())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        ClientType clientType = this.clientType;
        int i = 0;
        // Null fields hash as 0. With both fields null the result is 1000003 * 1000003 wrapped to
        // int, which is -721379959.
        int hashCode = ((clientType == null ? 0 : clientType.hashCode()) ^ 1000003) * 1000003;
        ClientInfo2 androidClientInfo = this.androidClientInfo;
        if (androidClientInfo != null) {
            i = androidClientInfo.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        // Produces text such as ClientInfo{clientType=null, androidClientInfo=null}.
        return StringUtils.newStringBuilder("ClientInfo{clientType=").append(this.clientType).append(", androidClientInfo=").append(this.androidClientInfo).append("}").toString();
    }
}
