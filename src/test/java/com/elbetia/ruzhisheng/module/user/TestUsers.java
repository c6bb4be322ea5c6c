package com.elbetia.ruzhisheng.module.user;

import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.DataManager;
import com.elbetia.ruzhisheng.api.data.User;

import standin.Backend;

/** A user with an account on the stand-in server, logged in on the app. */
public class TestUsers {
    public static Backend.Account loggedIn(ServerRule rule, int userCert) {
        Backend.Account account = new Backend.Account();
        account.userId = 7;
        account.phone = "13800000000";
        account.userCert = userCert;
        // Only level 2 gets a name and an ID number; at any other level realName stays null, so
        // the app's user has no real name either.
        if (userCert == 2) {
            account.realName = "张三";
            account.certNo = "440301199003071230";
        }
        rule.server.backend.accounts.put(account.phone, account);
        rule.server.backend.tokens.put("token-7", account.phone);
        User user = new User();
        user.setToken("token-7");
        user.setMobile(account.phone);
        user.setRealName(account.realName);
        DataManager.getInstance().setCurUser(user);
        return account;
    }
}
