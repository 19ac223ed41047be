/*
 * Asks for a new user name and password, with the name prefilled from the activity's user field.
 * On confirm it packs both into a UserManagement with the level fixed to Administrator and sends
 * them through RtspClass.ModifyUser. The returned string goes to the activity's nametishi, which
 * decides what to show. The call is made inside the button handler, so it runs on the UI thread.
 */
package com.mireren.dhplayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.hello.jnitest.UserManagement;
import com.mireren.rtsp.RtspClass;

public class ScanNameDialog {

    public EditRtspActivity main;
    private View view;
    private EditText userName;
    private EditText passWord;
    private String userName1;
    private String passWord1;
    private String userLevel;

    public ScanNameDialog(EditRtspActivity paramMain) {
        main = paramMain;
        initDialog();

    }

    public void initDialog() {
        view = main.layoutInflater.inflate(R.layout.xg_name, null);
        userName = (EditText) view.findViewById(R.id.name_kk);
        passWord = (EditText) view.findViewById(R.id.password_kk);

        // Only the name is prefilled; the password box starts empty.
        userName.setText(main.userEditText.getText().toString());

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(main);
        mBuilder.setTitle(R.string.name_x).setView(view).setNegativeButton(R.string.dialog_cancel, null);
        mBuilder.setMessage(R.string.name_xxx);
        mBuilder.setPositiveButton(R.string.dialog_sure, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                userName1 = userName.getText().toString();
                passWord1 = passWord.getText().toString();
                // The level is not taken from the form, so every change is sent as Administrator.
                userLevel = "Administrator";

                System.out.println("____________" + userName1 + userLevel);

                UserManagement userManagement = new UserManagement();

                userManagement.userName = userName1;
                userManagement.passWord = passWord1;
                userManagement.userLevel = userLevel;

                System.out.println("``````" + userManagement.userName + "``````" + userManagement.userLevel);

                String flag = RtspClass.ModifyUser(userManagement);


                System.out.println("修改ip返回的字符串：" + flag);

                main.nametishi(flag);
            }

        });

        mBuilder.show();

    }


}
