/*
 * Shows the "mine" screen, a list of rows that open personal, password, contact, about and support
 * screens, switch the user's current position, or log out. Once the view exists, the click streams
 * are wired to those rows. A position switch rewrites the shared user entity in Global, then
 * fetches menus for the new position and posts ExchangePosEvent. A separate path loads offline
 * data behind confirmation dialogs and offers a retry when it fails. The fragment is registered on
 * EventBus from attach to detach.
 */
package com.biz.crm.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseActivity;
import com.biz.core.utils.ActivityStackManager;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.PreferenceHelper;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.event.ExchangePosEvent;
import com.biz.crm.model.OfflineDataModel;
import com.biz.crm.model.UserModel;
import com.biz.crm.ui.LoginActivity;
import com.biz.crm.ui.aboutus.AboutUsActivity;
import com.biz.crm.ui.contact.ContactsActivity;
import com.biz.crm.ui.customersupport.CustomerSupportListActivity;
import com.biz.crm.ui.user.CmdQueueActivity;
import com.biz.crm.ui.user.PasswordActivity;
import com.biz.crm.ui.user.PersonalFilesActivity;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.PosInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MineFragment extends Fragment {

    /**
     * These ids are dispatched by onClickMenuItem, where each byte widens to int for the switch;
     * the values 2, 3 and 7 have no case.
     */
    private static final byte MENU_OFFLINE_DATA = 0;
    private static final byte MENU_CMD_QUEUE = 1;
    private static final byte MENU_FILE = 4;
    private static final byte MENU_COMPANY_CONTACTS = 5;
    private static final byte MENU_PASSWORD = 6;
    private static final byte MENU_EXIT = 8;
    private static final byte MENU_SETTING = 9;

    // Offer the retry dialog only once after a failed offline data load
    private boolean isFirstGetData = false;
    /**
     * The injector fills these package-private fields in onCreateView and nulls them in
     * onDestroyView, so they are only non-null while the view exists.
     */
    @InjectView(R.id.offline_data)
    RelativeLayout mOfflineData;
    @InjectView(R.id.personal_file)
    RelativeLayout mPersonalFile;
    @InjectView(R.id.contact)
    RelativeLayout mContact;
    @InjectView(R.id.about_us)
    RelativeLayout mAboutUs;
    @InjectView(R.id.bug_upload)
    RelativeLayout mBugUpload;
    @InjectView(R.id.btnLogout)
    Button mBtnLogout;
    @InjectView(R.id.change_password)
    RelativeLayout mChangePassword;
    @InjectView(R.id.change_pos)
    RelativeLayout mChangePos;

    /**
     * The argument bundle is empty and is never read in this class.
     */
    public static MineFragment getInstanse() {

        MineFragment fragment = new MineFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before onViewCreated, which subscribes to these fields.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RxUtil.clickQuick(mOfflineData).subscribe(aVoid -> startActivity(CmdQueueActivity.class));
        RxUtil.clickQuick(mPersonalFile).subscribe(aVoid -> startActivity(PersonalFilesActivity.class));
        // Switching position needs a list of at least two entries; a null list or one with a
        // single entry shows the toast below.
        RxUtil.clickQuick(mChangePos).subscribe(aVoid -> {
            // Only lists of two or more positions open the picker. Any other list gets the "only
            // one position" toast.
            if (Global.getUser().getPosInfos() != null && Global.getUser().getPosInfos().size() > 1) {
                // Flags as selected only the entry whose posId equals the current one. For
                // example, with positions A and B and current B, A is cleared and B is set.
                for (PosInfo userInfo : Global.getUser().getPosInfos()) {
                    userInfo.setSelected(TextUtils.equals(userInfo.getPosId(), Global.getUser().getUserInfoEntity().getPosId()));
                }
                Utils.showSelectListDialog(getActivity(), "选择切换职位", Global.getUser().getPosInfos(), (parent, view1, position, id) -> {
                    // The check compares against the activity's getUser_2 entity, so picking the
                    // position already in use changes nothing and requests no menus.
                    if (!TextUtils.equals(getBaseActivity().getUser_2().getUserInfoEntity().getPosId(), Global.getUser().getPosInfos().get(position).getPosId())) {
                            // The chosen position's id, code, name and department are copied into
                            // the shared user entity, so later reads through Global see the new
                            // position.
                            PosInfo selectedPos = Global.getUser().getPosInfos().get(position);
                            Global.setCurrentPosId(selectedPos.getPosId());
                        Global.getUser().getUserInfoEntity().setPosId(selectedPos.getPosId());
                        Global.getUser().getUserInfoEntity().setPosName(selectedPos.getPosName());
                        Global.getUser().getUserInfoEntity().setPosCode(selectedPos.getPosCode());
                        Global.getUser().getUserInfoEntity().setDepartCode(selectedPos.getDepartCode());
                        Global.getUser().getUserInfoEntity().setDepartId(selectedPos.getDepartId());
                        Global.getUser().getUserInfoEntity().setDepartName(selectedPos.getDepartName());
                        // Runs after the copies above, because the request reads its posId from
                        // the activity's current user entity.
                        getTpMenues();
                    }
                        return true;
                    });
            }
           else {
                ToastUtil.showToastAtCenter(getActivity(), "本成员只有一个职位，不需要进行切换");
            }
            });
        RxUtil.clickQuick(mChangePassword).subscribe(aVoid -> startActivity(PasswordActivity.class));
        RxUtil.clickQuick(mContact).subscribe(aVoid -> startActivity(ContactsActivity.class));
        RxUtil.clickQuick(mAboutUs).subscribe(aVoid -> startActivity(AboutUsActivity.class));
        RxUtil.clickQuick(mBugUpload).subscribe(aVoid -> startActivity(CustomerSupportListActivity.class));
        RxUtil.clickQuick(mBtnLogout).subscribe(aVoid -> showExitDialog());

    }

    /**
     * 切换岗位需要重新获取该职位的菜单信息
     * */
    private void getTpMenues() {
        // The progress view stays up through a successful emission and is dismissed by the
        // completion or error handler.
        getBaseActivity().showProgressView(getString(R.string.loading_data));
        RxUtil.bindNewThreadSendMainThread(getActivity(), UserModel.getTpMenues(getBaseActivity().getUserInfoEntity().getPosId()))
                .subscribe(responseBean -> {
                    // A null or non-effective response is skipped silently: the menus stay as they
                    // were and no event is posted.
                    if (responseBean != null && responseBean.isEffective()) {
                        Global.getUser().setTpMenues((List) responseBean.businessObject);
                        // The event is posted only after the new menus are stored, so subscribers
                        // that react to it read the updated list.
                        EventBus.getDefault().post(new ExchangePosEvent());
                    }
                }, throwable -> {
                    getBaseActivity().dissmissProgressView();
                    getBaseActivity().showToast(throwable);
                }, () -> {
                    getBaseActivity().dissmissProgressView();
                });
    }

    /**
     * The cast assumes the host activity extends BaseActivity; any other host throws
     * ClassCastException here.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * An id without a matching case falls through the switch and does nothing.
     */
    private void onClickMenuItem(int menuItemId) {
        switch (menuItemId) {
            case MENU_OFFLINE_DATA:
                updateOfflineData();
                break;
            case MENU_CMD_QUEUE:
                startActivity(CmdQueueActivity.class);
                break;
            case MENU_FILE:
                startActivity(PersonalFilesActivity.class);
                break;
            case MENU_COMPANY_CONTACTS:
                startActivity(ContactsActivity.class);
                break;
            case MENU_PASSWORD:
                startActivity(PasswordActivity.class);
                break;
            case MENU_EXIT:
                showExitDialog();
                break;
            case MENU_SETTING:
                ToastUtil.showToast(getActivity(), "功能正在开发");
                break;
        }
    }

    private void showExitDialog() {

        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {

            @Override
            public void onYesClick(View v) {
                // The stored web session cookie entry is removed from the biz_user preferences
                // first. The login screen is then started before loginOut clears the activity
                // stack and the login flag is reset.
                PreferenceHelper.remove(getContext(), "biz_user", "sp_web_cookie_jsession_name");
                startActivity(LoginActivity.class);
                ActivityStackManager.loginOut();
                Global.setIsLogin(false);
            }

            @Override
            public void onNoClick(View v) {
            }
        }, R.string.app_name, R.string.exit_tip2,
                R.string.dialog_cancel,
                R.string.dialog_yes).show();
    }

    /**
     * Asks for confirmation first; only the yes button starts the load.
     */
    private void updateOfflineData() {
        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {

                    @Override
                    public void onYesClick(View v) {
                        getOffLineDate();
                    }

                    @Override
                    public void onNoClick(View v) {
                    }
                }, R.string.app_name, R.string.dialog_msg_update_offline,
                R.string.btn_no, R.string.btn_yes).show();
    }

    /**
     * A true result shows a success toast. A false result shows an error toast and, the first time
     * only, a retry dialog. A thrown error dismisses the progress view, shows the error and always
     * offers the network retry dialog.
     */
    private void getOffLineDate() {
        getBaseActivity().showProgressView(R.string.loading_offline_data);
        RxUtil.bindNewThreadSendMainThread(getActivity(), OfflineDataModel.load(getActivity(), Global.getCurrentPosId()))
                .subscribe((success) -> {
                    if (success) {
                        getBaseActivity().showToast(getString(R.string.offline_scuess));
                    } else {
                        getBaseActivity().showToast(getString(R.string.offline_error));
                        // isFirstGetData is never reset, so each fragment instance offers this
                        // retry once. The first false result shows the dialog and sets the flag; a
                        // second false result only shows the toast.
                        if (!isFirstGetData) {
                            updateOfflineDataAgain();
                            isFirstGetData = true;
                        }

                    }
                }, throwable -> {
                    getBaseActivity().dissmissProgressView();
                    getBaseActivity().showToast(throwable);
                    // Unlike the false result, every thrown error offers a retry, so retrying can
                    // repeat without limit.
                    updateOfflineDataNet();

                }, () -> {
                    getBaseActivity().dissmissProgressView();
                });
    }

    /**
     * Retrying here calls getOffLineDate again, which rereads the current position id.
     */
    private void updateOfflineDataAgain() {
        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {

            @Override
            public void onYesClick(View v) {
                getOffLineDate();
            }

            @Override
            public void onNoClick(View v) {
            }
        }, R.string.app_name, R.string.dialog_msg_update_offline_again,
                R.string.btn_no, R.string.btn_yes).show();
    }

    private void updateOfflineDataNet() {
        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {

            @Override
            public void onYesClick(View v) {
                getOffLineDate();
            }

            @Override
            public void onNoClick(View v) {

            }
        }, R.string.app_name, R.string.dialog_msg_update_offline_net,
                R.string.btn_no, R.string.btn_yes).show();
    }

    /**
     * This overload takes a class instead of an Intent and adds a right-in, left-out slide. It
     * needs an attached activity, because getActivity returning null would throw.
     */
    protected void startActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration in onAttach is paired with unregister in onDetach, so the bus keeps no
        // reference to a detached fragment.
        EventBus.getDefault().register(this);
    }

    /**
     * This empty handler gives the class an onEvent-style method, which EventBus 2 requires for
     * register to succeed.
     */
    public void onEventMainThread(byte event) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so its bound fields are cleared here to release the
        // destroyed views.
        ButterKnife.reset(this);
    }
}
