/*
 * Shows an about screen with the installed app's version name and a phone number. Tapping the
 * number requests the CALL_PHONE permission. Only when it is granted does a confirmation dialog
 * appear, and its yes button opens the dialer with a fixed number. The version lookup sets
 * appVersion and the label together, so a failed lookup leaves the label unset and appVersion at
 * "0".
 */
package com.biz.crm.ui.aboutus;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.BaseApplication;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.DialogUtil;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerDialog;

/**
 * desc： 关于我们
 */
public class AboutUsActivity extends BaseTitleActivity {
  @InjectView(R.id.phoneNumber)
  TextView phone;
  @InjectView(R.id.version)
  TextView version;
  String appVersion = "0";

  @Override
  protected void initView() {
    setToolbarTitle(getString(R.string.about_us));
    setContentView(R.layout.activity_about_us);
    ButterKnife.inject(this);
    try {
      appVersion = BaseApplication.getAppContext().getPackageManager()
          .getPackageInfo(
              BaseApplication.getAppContext().getPackageName(), 0).versionName;
      version.setText("当前软件版本：" + appVersion);
    } catch (PackageManager.NameNotFoundException e) {
      // Only logged, so the screen still opens with the version label left as the layout defines
      // it.
      e.printStackTrace();
    }
    addViewClick(phone, v ->
        getRxPermission().request(Manifest.permission.CALL_PHONE)
            .subscribe(granted -> {
              if (granted) {
                call();
              } else
                showToast("获取权限失败");
            }));
  }

  private void call() {
    DialogUtil.createCustomerDialog(this, new CustomerDialog.OnClickListener() {
      @Override
      public void onYesClick(View v) {
        call("000-00000000");
      }

      @Override
      public void onNoClick(View v) {
      }
    }, R.string.text_notice, R.string.text_confirm_call, R.string
        .btn_no, R.string.btn_yes).show();
  }

  @Override
  public void call(String number) {
    // For example, 000-00000000 becomes tel:000-00000000.
    String url = "tel:" + number;
    Uri uri = Uri.parse(url);
    // ACTION_DIAL opens the dialer with the number filled in rather than placing the call itself.
    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }
}
