/*
 * Shows a form for changing one device's network settings. The form is prefilled with the IP,
 * subnet mask and gateway from the activity's fields, and it adds an empty password box. The mask
 * is a button that opens a second, untitled dialog listing masks from DialogStringName, and
 * picking one writes it back onto the button. On confirm, the activity checks the IP and the
 * gateway must have four dot-separated parts. The gateway's third part is then aligned to the
 * IP's, and the values go with the constructor's device identifiers to EditRtspActivity.modify,
 * after which the activity's iptishi is called.
 */
package com.mireren.dhplayer;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hello.jnitest.NetworkSetting;

import java.util.ArrayList;

/**
 * Creating an instance is enough to show the form, because the constructor ends by building and
 * showing it.
 */
public class ScanAddressDialog implements View.OnClickListener {

    public EditRtspActivity main;
    public Dialog dialog;
    public Dialog subDialog;
    public DialogStringName stringName;
    public View subview;
    private Dialog twoDialog;// 子网掩码下拉列表的Dialog
    private EditText ip_kk;
    private Button subnet_kk;
    private EditText gateway_kk;

    private EditText mPassword;

    private String itemString;

    /**
     * Device identifiers set only by the constructor and passed unchanged to
     * EditRtspActivity.modify on confirm.
     */
    private String mMac = "";
    private String mType = "";
    private String mSi = "";


    /**
     * The activity and identifiers are stored before initDialog, because the confirm handler reads
     * mMac, mType and mSi, and the mask list data must exist before the mask button can be
     * pressed.
     */
    public ScanAddressDialog(EditRtspActivity paramMain, String mac, String type, String si
    ) {
        main = paramMain;
        mMac = mac;
        mType = type;
        mSi = si;
        System.out.println("mMac:" + mMac);
        stringName = new DialogStringName(main);//下拉列表数据（子网掩码等）
        initDialog();
    }


    public void initDialog() {
        // Inflated with no parent; the AlertDialog supplies the container through setView.
        subview = main.layoutInflater.inflate(R.layout.xg_ip, null);

        ip_kk = (EditText) subview.findViewById(R.id.ip_kk);
        subnet_kk = (Button) subview.findViewById(R.id.subnet_kk);
        subnet_kk.setOnClickListener(this);
        gateway_kk = (EditText) subview.findViewById(R.id.gateway_kk);
        mPassword = (EditText) subview.findViewById(R.id.passw);

        // Starting values are copied from the activity's current fields, so the form opens with
        // what the activity shows.
        ip_kk.setText(main.localIPEditText.getText());
        subnet_kk.setText(main.subnet_maskEditText.getText());
        gateway_kk.setText(main.gatewayEditText.getText());

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(main);
        mBuilder.setTitle(R.string.gggggg_ts).setView(subview).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only sets the activity's keyboard mode to hidden; nothing is sent.
                main.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

        });
        mBuilder.setPositiveButton(R.string.dialog_sure, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String ip, subMask, gateway;
                ip = ip_kk.getText().toString();
                subMask = subnet_kk.getText().toString();
                gateway = gateway_kk.getText().toString();

                String password = mPassword.getText().toString();

                // The activity's checkIP decides whether the IP is acceptable; a rejected IP shows
                // the ip_error prompt and nothing more happens.
                if (main.checkIP(ip)) {

                    System.out.println("------ip格式正确！");

                    // An empty or incomplete gateway shows a prompt, and nothing is sent to the device.
                    if (gateway == null || gateway.split("\\.").length != 4) {
                        ToastDialog.dialogShow(main, main.getString(R.string.gateway_ts));

                    } else {

                    String ipj[] = ip.split("\\.");
                    String gatj[] = gateway.split("\\.");

                    String ipaa, gataa1, gataa2, gataa3, gataa4;

                    ipaa = ipj[2];

                    gataa3 = gatj[2];
                    System.out.println("ip----------------" + ipj[2] + "----" + gatj[2]);

                        if (ipaa != gataa3) {
                            gataa3 = ipaa;
                            gataa1 = gatj[0];
                            gataa2 = gatj[1];
                            gataa4 = gatj[3];

                            gateway = gataa1 + "." + gataa2 + "." + gataa3 + "." + gataa4;
                            System.out.println("网关：" + gateway);

                        }

                        NetworkSetting networkSetting = new NetworkSetting();
                        networkSetting.ipAddress = ip;
                        networkSetting.subMask = subMask;
                        networkSetting.gateway = gateway;

                        System.out.println("``````" + networkSetting.ipAddress + "```````" + networkSetting.subMask + "``````" + networkSetting.gateway);

                        String flag = "false";

                        // Sends the change for the device named by the constructor values, using
                        // the possibly rebuilt gateway and the mask text currently on the button;
                        // note the argument order is ip, gateway, then mask.
                        EditRtspActivity.modify(mMac, ip, gateway, subMask, password, mType, mSi);

                        System.out.println("修改ip返回的字符串：" + flag);

                        // The activity decides what to show from the flag string it is handed.
                        main.iptishi(flag);
                    }

                } else {
                    ToastDialog.dialogShow(main, main.getString(R.string.ip_error));
                }

            }

        });

        mBuilder.show();

    }

    @Override
    public void onClick(View v) {
        // Only the mask button is handled. A 480 by 320 screen, read from the activity's static
        // size fields, gets a 260 by 260 list, and any other size gets one 400 wide and 500 high.
        switch (v.getId()) {

            case R.id.subnet_kk:
                if (EditRtspActivity.widthPixels == 480
                        && EditRtspActivity.heightPixels == 320) {

                    System.out.println("480--------------------------");
                    listViewShow(260, 260, stringName.subnet);
                } else {
                    listViewShow(400, 500, stringName.subnet);
                }
                System.out.println("点击了子网掩码的选择按钮！");
                break;
            default:
                break;
        }

    }

    /**
     * Builds a new list dialog on each call, sized width by hight. It is kept in twoDialog so the
     * item handler can close it.
     */
    public void listViewShow(int width, int hight, ArrayList<String> stringList) {
        System.out.println("构建子网掩码列表！");
        ListView twoListView = new ListView(main);
        twoListView.setPadding(5, 5, 5, 5);
        twoListView.setSelector(R.drawable.twobg);
        ListViewAdapter1 twoListViewAdapter = new ListViewAdapter1(main, stringList);
        twoListView.setAdapter(twoListViewAdapter);

        // Marks the entry equal to the button's current text so the list opens scrolled to the
        // present mask. The first match wins, and if none matches no entry is marked.
        for (int i = 0; i < stringList.size(); i++) {

            if (subnet_kk.getText().toString().equals(stringList.get(i))) {

                twoListViewAdapter.itemPosition = i;
                twoListView.setSelection(i);
                twoListViewAdapter.notifyDataSetChanged();
                break;
            }

        }

        twoDialog = new Dialog(main);
        Window dialogWindow = twoDialog.getWindow();
        WindowManager.LayoutParams dwlp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(dwlp);
        // Zero dim leaves the form behind fully visible.
        dialogWindow.setDimAmount(0.0f);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setBackgroundDrawableResource(android.R.color.black);
        dialogWindow.setGravity(Gravity.CENTER);

        twoDialog.setContentView(twoListView, new ActionBar.LayoutParams(width, hight));
        twoDialog.show();

        twoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                ((ListViewAdapter1) parent.getAdapter()).itemPosition = position;
                ((ListViewAdapter1) parent.getAdapter()).notifyDataSetChanged();

                // The chosen text becomes the button label, which the confirm handler later reads
                // as the mask.
                itemString = ((ListViewAdapter1) parent.getAdapter()).getString(position);

                subnet_kk.setText(itemString);
                twoDialog.cancel();

            }
        });
    }

    /**
     * dialog的显示和关闭方法
     */
    public void showScanRtspDialog() {
        // Show and close both check isShowing first, so repeating either call does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void closeScanRtspDialog() {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
