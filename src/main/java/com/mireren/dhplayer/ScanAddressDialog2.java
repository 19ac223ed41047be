/*
 * Shows the same network form as the single-device dialog, but applies it to a list of scanned
 * devices and gives each a consecutive address. Confirm validates the IP and the gateway, aligns
 * the gateway's third part to the IP's, stores the values in fields and starts AsyTaskModify. That
 * task shows a spinner and calls EditRtspActivity.modify for each device in list order, counting
 * up from the entered last part with a pause between calls. It then hides the spinner, shows a
 * completion prompt and asks the activity to refresh. The UI thread writes the form fields before
 * execute, and the background loop reads them.
 */
package com.mireren.dhplayer;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.mireren.tools.SaoInfor;

import java.util.ArrayList;

public class ScanAddressDialog2 implements View.OnClickListener {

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
     * These are fields rather than locals because doInBackground reads them after the click
     * handler has returned.
     */
    private String ipAddress, subMask, gateway;
    private String password;
    private String xip1, xip2, xip3, xip4;
    private int size;

    /**
     * Replaced by the constructor's list, so the task reads the caller's own list object when it
     * runs.
     */
    private ArrayList<SaoInfor> list = new ArrayList<SaoInfor>();

    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    private ProgressDialog mProgressDialog = null;


    /**
     * Stores the activity and device list before initDialog builds and shows the form at once.
     */
    public ScanAddressDialog2(EditRtspActivity paramMain, ArrayList<SaoInfor> paramList) {
        main = paramMain;
        list = paramList;
        stringName = new DialogStringName(main);//下拉列表数据（子网掩码等）
        initDialog();

    }


    public void initDialog() {
        subview = main.layoutInflater.inflate(R.layout.xg_ip, null);


        ip_kk = (EditText) subview.findViewById(R.id.ip_kk);
        subnet_kk = (Button) subview.findViewById(R.id.subnet_kk);
        subnet_kk.setOnClickListener(this);
        gateway_kk = (EditText) subview.findViewById(R.id.gateway_kk);
        mPassword = (EditText) subview.findViewById(R.id.passw);

        ip_kk.setText(main.localIPEditText.getText());
        subnet_kk.setText(main.subnet_maskEditText.getText());
        gateway_kk.setText(main.gatewayEditText.getText());

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(main);
        // Cancel has no handler, so the dialog simply closes.
        mBuilder.setTitle(R.string.gggggg_ts).setView(subview).setNegativeButton(R.string.dialog_cancel, null);
        mBuilder.setPositiveButton(R.string.dialog_sure, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


                // All values the task needs are captured here, before execute below hands them to
                // the background thread.
                ipAddress = ip_kk.getText().toString();
                subMask = subnet_kk.getText().toString();
                gateway = gateway_kk.getText().toString();

                password = mPassword.getText().toString();

                // A rejected IP shows the ip_error prompt and no task is started.
                if (main.checkIP(ipAddress)) {

                    System.out.println("------ip格式正确！");

                    if (gateway == null || gateway.split("\\.").length != 4) {
                        ToastDialog.dialogShow(main, main.getString(R.string.gateway_ts));

                    } else {

                    String ipj[] = ipAddress.split("\\.");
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

                        // Runs the batch off the UI thread. A new task object is made on each
                        // confirm, because an AsyncTask instance can execute only once.
                        new AsyTaskModify().execute();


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
        switch (v.getId()) {

            case R.id.subnet_kk:
                // A 480 by 320 screen gets a 260 by 260 list, and any other size gets a 500 by 500
                // one.
                if (EditRtspActivity.widthPixels == 480
                        && EditRtspActivity.heightPixels == 320) {

                    System.out.println("480--------------------------");
                    listViewShow(260, 260, stringName.subnet);
                } else {
                    listViewShow(500, 500, stringName.subnet);
                }
                System.out.println("点击了子网掩码的选择按钮！");
                break;
            default:
                break;
        }

    }

    /**
     * Builds a new list dialog on each call, sized width by hight, and keeps it in twoDialog so
     * the item handler can close it.
     */
    public void listViewShow(int width, int hight, ArrayList<String> stringList) {
        System.out.println("构建子网掩码列表！");
        ListView twoListView = new ListView(main);
        twoListView.setPadding(5, 5, 5, 5);
        twoListView.setSelector(R.drawable.twobg);
        ListViewAdapter1 twoListViewAdapter = new ListViewAdapter1(main, stringList);
        twoListView.setAdapter(twoListViewAdapter);

        // Marks the first entry equal to the button's current text, so the list opens at the
        // present mask. If none matches, no entry is marked.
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
        dialogWindow.setDimAmount(0.0f);
        // Window features must be requested before content is set, so this has to precede
        // setContentView.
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

                // The chosen text becomes the button label, which confirm reads as the mask.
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
        // Both methods check isShowing first, so repeating either call does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void closeScanRtspDialog() {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }


    /**
     * None of the generic types carry data: the task takes no parameters, publishes no progress
     * and returns null.
     */
    class AsyTaskModify extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The spinner is shown on the UI thread before the background loop starts.
            mProgressDialog = new ProgressDialog(main, R.style.loading_dialog);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            String ip_[] = ipAddress.split("\\.");
            int _ep = Integer.parseInt(ip_[ip_.length - 1]);
            String _ip = ip_[0] + "." + ip_[1] + "." + ip_[2] + ".";

            // Each device sends its own MAC, type and serial with its address, while gateway, mask
            // and password are the same for all.
            for (int i = 0; i < list.size() && _ep < 255; i++) {
                EditRtspActivity.modify(list.get(i).mDcMac, _ip + _ep, gateway, subMask, password, list.get(i).mDcType, list.get(i).mDcSerial);

                // The final part stops below 255. For example, start .252 with 6 devices gives
                // .252, .253 and .254, and the other three keep their addresses.
                _ep = _ep + 1;
                // Pauses 1.2 seconds after each device, so n devices take about 1.2n seconds plus
                // the time of the calls.
                try {
                    Thread.sleep(1200);
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace, and the loop goes on to the next device.
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Runs on the UI thread after the loop; the completion prompt does not depend on how
            // each device answered.
            if (mProgressDialog != null)
                mProgressDialog.dismiss();

            ToastDialog.dialogShow(main, main.getString(R.string.ip_c));
            // Asks the activity to reload so it shows the new addresses.
            main.onReflush();
        }
    }


}
