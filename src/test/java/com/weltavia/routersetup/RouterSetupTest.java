/*
 * Checks that RouterSetup is the launch activity, labels its button with the Wi-Fi DHCP gateway
 * and its text with the device address, sends a VIEW intent for the gateway on click, and rereads
 * both addresses after a restart. The fake DHCP data must be set before setup().
 */
package com.weltavia.routersetup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RouterSetupTest {
    @Test
    public void showsOpensAndRefreshesAddresses() {
        ActivityController<RouterSetup> c = Robolectric.buildActivity(RouterSetup.class);
        RouterSetup a = c.get();
        DhcpInfo d = new DhcpInfo();
        // Lowest byte prints first, so 0x0101A8C0 becomes 192.168.1.1.
        d.gateway = 0x0101A8C0;
        d.ipAddress = 0xFE01A8C0;
        shadowOf(a.getApplicationContext().getSystemService(WifiManager.class)).setDhcpInfo(d);
        c.setup();
        assertEquals(a.getComponentName(), a.getPackageManager().getLaunchIntentForPackage(a.getPackageName()).getComponent());
        // The " " joins the two texts, so the address text itself is "IP" plus two spaces.
        assertEquals("Open Router 192.168.1.1 IP   192.168.1.254", a.routerBtn.getText() + " " + a.userIp.getText());
        assertFalse(a.userIp.isClickable() || a.btnHint.isClickable());
        a.routerBtn.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://192.168.1.1", i.getAction() + " " + i.getData());
        d.gateway = 1;
        d.ipAddress = 2;
        c.pause().stop().restart();
        assertEquals("Open Router 1.0.0.0 IP   2.0.0.0", a.routerBtn.getText() + " " + a.userIp.getText());
    }
}
