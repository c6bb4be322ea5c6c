/*
 * Calls Api.getConfig against the server ServerRule starts and waits on the main looper, through
 * waitFor, for the success or error callback. The tests cover a normal answer, a failure answer
 * from the handler and a stopped server.
 */
package com.elbetia.ruzhisheng.api;

import com.draroro.api.ApiException;
import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.data.Config;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void getConfigLandsInDataManager() {
        AtomicReference<Config> got = new AtomicReference<>();
        // Any error fails the test with its message.
        Api.getInstance().getConfig().success(got::set).error(e -> {
            throw new AssertionError(e.getMessage());
        }).subscribe();
        ServerRule.waitFor(() -> got.get() != null);
        assertEquals(rule.server.url() + "api/gateway", got.get().getLmapiUrl());
        // A successful config is also the one DataManager holds.
        assertEquals(got.get(), DataManager.getInstance().getConfig());
    }

    @Test
    public void businessErrorReachesErrorCallbackWithItsMessage() {
        // Replaces the handler so the config call fails with status 500 and this message, which
        // must reach the error callback unchanged.
        rule.server.handlers.put("/api/getConfig", req -> {
            throw new StandInServer.Fail(500, "系统维护中");
        });
        AtomicReference<ApiException> got = new AtomicReference<>();
        Api.getInstance().getConfig().success(c -> {
            throw new AssertionError("success");
        }).error(got::set).subscribe();
        ServerRule.waitFor(() -> got.get() != null);
        assertEquals("系统维护中", got.get().getMessage());
        assertNull(DataManager.getInstance().getConfig());
    }

    @Test
    public void serverDownGivesNetworkMessage() {
        // Stopping the server first makes the call fail at the network, and the message must say
        // so.
        rule.server.stop();
        AtomicReference<ApiException> got = new AtomicReference<>();
        Api.getInstance().getConfig().success(c -> {
        }).error(got::set).subscribe();
        ServerRule.waitFor(() -> got.get() != null);
        assertTrue(got.get().getMessage().contains("网络"));
    }
}
