// Stand-in for the subscription sign-in service, which can't be had here: like a licence server
// that answers no, it refuses every account (-11, unknown user) and so never opens a session.
package org.sopcast.android.service;

import org.sopcast.android.beans.AuthInfo;

public class SignInService {
    public String session;
    public AuthInfo authInfo;

    // 0 when signed in, else the service's error code
    public int login(String username, String password) {
        reset();
        return -11;
    }

    // forgets the session
    public void reset() {
        session = null;
        authInfo = null;
    }
}
