/*
 * Reads the device's current Wi-Fi DHCP information and shows the gateway and device IPv4
 * addresses on buttons, and tapping the router button opens a browser at the gateway's http
 * address. update() refreshes the addresses both when the activity is created and on each onStart.
 * The raw integers are kept as decimal strings and converted back to dotted form through intToIp.
 */
package com.weltavia.routersetup;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class RouterSetup extends AppCompatActivity {

    WifiManager wifiManager;
    String gatewayIp;
    String ipAddress;
    DhcpInfo d;
    Button routerBtn;
    Button btnHint;
    Button userIp;
    @Override
    protected void onStart(){
        super.onStart();
        update();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_setup);
        routerBtn=findViewById(R.id.btn_router_page);
        userIp=findViewById(R.id.btn_ip);
        btnHint=findViewById(R.id.btn_hint);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Runs only after the views are found, because update() writes their text.
        update();
        userIp.setClickable(false);
        btnHint.setClickable(false);


        routerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Uses the gateway stored by the latest update() call.
                i.setData(Uri.parse("http://"+intToIp(gatewayIp)));
                startActivity(i);
            }
        });
    }
    public void update(){
        d = wifiManager.getDhcpInfo();
        // Stored as the decimal text of the int, which may be negative, and parseInt reads it back
        // unchanged.
        gatewayIp=String.valueOf(d.gateway);
        ipAddress =String.valueOf(d.ipAddress);
        routerBtn.setText("Open Router "+intToIp(gatewayIp));
        userIp.setText("IP   "+intToIp(ipAddress));

    }

    // DhcpInfo keeps addresses with the lowest byte first
    public String intToIp(String i) {
        int ii = Integer.parseInt(i);
        // The expression is evaluated left to right, so each shift moves the next byte down:
        // 16885952 (0x0101A8C0) gives 192.168.1.1.
        return ( ii & 0xFF)      + "." +       ( (ii >>>= 8) & 0xFF)      + "." +       ( (ii >>>= 8) & 0xFF) + "." +       ( (ii >>>= 8) & 0xFF) ;
    }
}
