// Stand-in for the Braze SDK user (not served): see com.appboy.AppboyUser.
package com.braze;

import com.appboy.AppboyUser;

public class BrazeUser extends AppboyUser {
    public BrazeUser(String userId) {
        super(userId);
    }
}
