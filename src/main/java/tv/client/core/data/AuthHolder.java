package tv.client.core.data;

import org.sopcast.android.beans.AuthInfo;

public class AuthHolder {
    // the signed-in account, null when signed out
    public static AuthInfo authInfo;
}
