/*
 * Shows the signed-in user's settings screen, where the user can rename themselves, link or unlink
 * Weixin, QQ and Sina accounts, or log off. refreshInfo reads the session user from UserManager
 * and redraws the name, phone, avatar and the three binding rows. It runs on every onResume and
 * after each successful binding change. onClick sends a rename through a dialog, whose text is
 * screened by isEmojiCharacter before PostSetNickNameTask posts it. A binding row either posts an
 * unbind through PostThirdPartyBindingTask or starts UMShareAPI OAuth, whose umAuthListener then
 * posts the bind. Both tasks turn a success reply into a new User that replaces the one in
 * UserManager.
 */
package com.velralix.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velralix.a.ResultCode;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.User;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.AesUtils;
import com.velralix.utils.AppUtils;
import com.velralix.utils.Base64Utils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserSetActivity extends BaseContentActivity implements
		View.OnClickListener {

	private View mUserSetNickName, mUserLogOff;
	private TextView mUserNickName, mUserTelephone;
	private ImageView mUserSetPoster;

	private View mBindingWeixin, mBindingQQ, mBindingSina;

	private TextView mBindingWeixinText, mBindingQQText, mBindingSinaText;
	private ImageView mBindingWeixinIc, mBindingQQIc, mBindingSinaIc;

	/**
	 * Obtained in initView and used only to start OAuth for unbound accounts; the result comes
	 * back through umAuthListener.
	 */
	private UMShareAPI mShareAPI;
	
	/**
	 * Shared with the nickname dialog's confirm handler, which resets it to false before each scan
	 * so that an earlier rejected input cannot block the next one.
	 */
	boolean hasEmoji = false;

	private View inflate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_set);

	}

	@Override
	protected void initView() {
		mShareAPI = UMShareAPI.get(UserSetActivity.this);
		mUserNickName = (TextView) findViewById(R.id.user_set_nickname);
		mUserTelephone = (TextView) findViewById(R.id.user_set_telephone);

		mBindingWeixin = findViewById(R.id.user_set_weixin);
		mBindingQQ = findViewById(R.id.user_set_qq);
		mBindingSina = findViewById(R.id.user_set_sina);

		mUserSetNickName = findViewById(R.id.user_set_nickname_set);
		mUserSetPoster = (ImageView) findViewById(R.id.user_set_poster);
		mBindingWeixinText = (TextView) findViewById(R.id.user_set_weixin_binding);
		mBindingWeixinIc = (ImageView) findViewById(R.id.user_set_weixin_binding_icon);
		mBindingQQText = (TextView) findViewById(R.id.user_set_qq_binding);
		mBindingQQIc = (ImageView) findViewById(R.id.user_set_qq_binding_icon);
		mBindingSinaText = (TextView) findViewById(R.id.user_set_sina_binding);
		mBindingSinaIc = (ImageView) findViewById(R.id.user_set_sina_binding_icon);

		mUserLogOff = findViewById(R.id.user_set_logoff);
		
		initTitleLeftBar("个人设置", R.drawable.ic_left_back);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void setListener() {
		mBindingWeixin.setOnClickListener(this);
		mBindingQQ.setOnClickListener(this);
		mBindingSina.setOnClickListener(this);
		mUserSetNickName.setOnClickListener(this);
		mUserLogOff.setOnClickListener(this);
		setOnLeftClickLinester(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Running this on every resume redraws the screen after returning from OAuth or any other
		// screen that may have changed the session user.
		refreshInfo();
	}

	public void refreshInfo() {

		User user = UserManager.getUser();
		// With no session user there is nothing to show, so the screen resets the avatar and
		// closes itself.
		if (user == null) {
			mUserSetPoster.setImageResource(R.drawable.img_user_portal_default_photo);
			finish();
			return;
		}
		ImageUtils.LOADER.displayImage(user.getPosterURL(), mUserSetPoster, ImageUtils.OPTIONS);
		mUserNickName.setText(user.getNickName());
		mUserTelephone.setText(user.getTel());

		// A flag of "1" means bound and shows the cancel label with the on icon; any other value
		// shows the bind label. onClick uses the same test to choose between unbinding and
		// starting OAuth.
		if (user.getHasWeixin().equals("1")) {
			mBindingWeixinText.setText("取消");
			mBindingWeixinIc.setImageResource(R.drawable.ic_set_on);
		} else {
			mBindingWeixinText.setText("绑定");
			mBindingWeixinIc.setImageResource(R.drawable.ic_set_off);
		}

		if (user.getHasQQ().equals("1")) {
			mBindingQQText.setText("取消");
			mBindingQQIc.setImageResource(R.drawable.ic_set_on);
		} else {
			mBindingQQText.setText("绑定");
			mBindingQQIc.setImageResource(R.drawable.ic_set_off);
		}

		if (user.getHasSina().equals("1")) {
			mBindingSinaText.setText("取消");
			mBindingSinaIc.setImageResource(R.drawable.ic_set_on);
		} else {
			mBindingSinaText.setText("绑定");
			mBindingSinaIc.setImageResource(R.drawable.ic_set_off);
		}
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {

	}

	@Override
	protected void onErrorResponse(VolleyError error) {

	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);

		switch (v.getId()) {
		case R.id.user_set_nickname_set:
			User user = UserManager.getUser();
			// The edit box is built in code and prefilled with the current nickname; the dialog's
			// confirm handler reads it later, which is why it is final.
			final EditText nickNameEdit = new EditText(this);
			nickNameEdit.setText(user.getNickName());

			nickNameEdit.setMaxHeight(20);
			nickNameEdit.setMaxLines(1);
			nickNameEdit.setSingleLine(true);
			// LengthFilter counts UTF-16 chars, so a character outside the basic plane uses two of
			// the 16.
			nickNameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16)});// 最大长度
			new AlertDialog.Builder(this,R.style.AlertDialogCustom).setTitle("请输入昵称")
					.setView(nickNameEdit)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								@Instrumented
								public void onClick(DialogInterface dialog,
										int which) {
									VdsAgent.onClick(this, dialog, which);

									// Nothing is checked or sent unless AppUtils.isNetworkAvailable returns true; the
									// dialog closes either way.
									if(AppUtils.isNetworkAvailable(UserSetActivity.this)){
									    
									    // Every char is tested and no early exit is taken; one
									    // match is enough to reject the whole name.
									    hasEmoji = false;

									    for(int i = 0; i<nickNameEdit.getText().toString().length(); i++){
									        
									        if(isEmojiCharacter(nickNameEdit.getText().toString().charAt(i))){
									            hasEmoji = true;
									        }
									    }
									    
									    if(hasEmoji){
									        ToastUtils.show(mContext, "昵称不能包含特殊字符！");
									    }else{
									        // For example, "Tom" has no char that isEmojiCharacter
									        // flags, so it is posted as typed, with no trimming.
									        new PostSetNickNameTask().execute(nickNameEdit.getText().toString());
									    }
									}
								}
							}).setNegativeButton("取消", null)// 取消
					.show(); // 显示对话框

			break;
		case R.id.user_set_weixin: // 绑定微信
			if (UserManager.getUser().getHasWeixin().equals("1")) {
				new PostThirdPartyBindingTask().execute("weixin", "unbind");
			} else {
				// Nothing is posted until onComplete fires; onError and onCancel do nothing, so
				// the row keeps its unbound state.
				mShareAPI.doOauthVerify(UserSetActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
			}
			break;
		case R.id.user_set_qq: // 绑定qq
			if (UserManager.getUser().getHasQQ().equals("1")) {
				new PostThirdPartyBindingTask().execute("qq", "unbind");
			} else {
				mShareAPI.doOauthVerify(UserSetActivity.this, SHARE_MEDIA.QQ, umAuthListener);
			}
			break;
		case R.id.user_set_sina: // 绑定微博
			if (UserManager.getUser().getHasSina().equals("1")) {
				new PostThirdPartyBindingTask().execute("sina", "unbind");
			} else {
				mShareAPI.doOauthVerify(UserSetActivity.this, SHARE_MEDIA.SINA, umAuthListener);
			}
			break;
		case R.id.user_set_logoff:
			/**
			 * 清除用户记录
			 */
			if (UserManager.getUser() != null) {
				// Tel and token are copied before the session user is cleared below, because the
				// background thread reads them after UserManager no longer holds the user.
				final String tel = UserManager.getUser().getTel();
				final String token = UserManager.getUser().getToken();
				
				/**
				 * 发送退出登录广播
				 */
				Intent intent = new Intent("android.intent.action.LOGOUT_MAIN");  
				// Sent through LocalBroadcastManager, so only receivers registered in this app's
				// process get the logout action.
				LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
				
				/**
				 * 在后台线程中通知服务器
				 */
				new Thread(new Runnable() {
					public void run() {
						// The server call runs on a plain thread and its result is ignored; local
						// logout goes ahead whether or not it succeeds.
						mNetUtils.logOff(UserSetActivity.this, tel, token);
					}
				}).start();
				
				/**
				 * 清除单例中的用户
				 */
				UserManager.setUser((User) null);
				/**
				 * 删除收藏
				 */
				clearLocalCollect();
				
				mSpUtils.setSubscriptionNum(0);
				
			}
			// The log-off flag is set and the screen closes even when no user was held.
			mSpUtils.setLogOff(true);
			finish();
			break;

		case R.id.title_bar_left_img:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	private UMAuthListener umAuthListener = new UMAuthListener() {

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			// The enum name is lowercased to give "weixin", "qq" or "sina", which are the type
			// strings PostThirdPartyBindingTask branches on.
			String type = platform.name().toLowerCase();
			// Sina supplies the account id under "uid" and the other platforms supply it under
			// "openid"; both send "access_token" as the token.
			new PostThirdPartyBindingTask().execute(type, "bind", type.equals("sina") ? data.get("uid") : data
					.get("openid"), data.get("access_token"));

		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {

		}
	};

	/**
	 * Arguments are type, action and, for a bind, the account id and token. The task posts them
	 * with the session user's tel and token and maps the reply's "code" and "data" onto "Code" and
	 * "DATA".
	 */
	class PostThirdPartyBindingTask extends AsyncTask<String, Void, Map<String, String>> {

		@Override
		protected Map<String, String> doInBackground(String... args) {
			Map<String, String> retMap = new HashMap<String, String>();

			
			final String type = args[0];
			final String action = args[1];
			
			// An unbind passes only type and action, so the id and token fall back to empty
			// strings.
			final String openid = args.length <= 2 ? "" : args[2];
			final String token = args.length <= 3 ? "" : args[3];
			final String qq_appid = type.equals("qq") ? "YOUR_QQ_APP_ID" : "";
			final String weixin_appid = type.equals("weixin")
					? "YOUR_WEIXIN_APP_ID"
					: qq_appid;
			// The app id is chosen by chaining: for "qq", qq_appid takes the QQ id, weixin_appid
			// copies it, and appid copies that. A type matching none of the three gives "".
			final String appid = type.equals("sina")
					? "YOUR_SINA_APP_ID"
					: weixin_appid;

			User user = UserManager.getUser();

			Map<String, String> resultMap = mNetUtils.bindAccount(UserSetActivity.this, user.getTel(), type, user.getToken(), appid, openid, token, action);
			

			retMap.put("Code", resultMap.get("code"));
			retMap.put("DATA", resultMap.get("data"));
			return retMap;
		}

		@Override
		protected void onPostExecute(Map<String, String> result) {
			super.onPostExecute(result);

			// A "0" reply carries the updated user as Base64 text over AES ciphertext over JSON.
			// It is decoded in that order, stored, and the rows are redrawn. Codes other than "0"
			// and ACCOUNT_BOUND give no feedback.
			if (result.get("Code").equals("0")) {
				UserManager.setUser(JsonUtils.fromJson(AesUtils.getInstance().decrypt(Base64Utils.decode(result.get("DATA"))),
						User.class));
				refreshInfo();
			}else if(result.get("Code").equals(ResultCode.ACCOUNT_BOUND)){
				ToastUtils.showShort(UserSetActivity.this, "该第三方帐号已经被绑定");
			}
		}
	};

	class PostSetNickNameTask extends AsyncTask<String, Void, Map<String, String>> {

		@Override
		protected Map<String, String> doInBackground(String... args) {
			User user = UserManager.getUser();
			// With no session user the task returns an empty code, which onPostExecute treats as a
			// generic failure.
			if (user == null) {
				Map<String, String> retMap = new HashMap<String, String>();
				retMap.put("Code", "");
				retMap.put("DATA", "");
				return retMap;
			} else {

				String nickname = args[0];
				Map<String, String> resultMap = mNetUtils.changeNickname(UserSetActivity.this, user.getTel(), nickname, user.getToken());
				Map<String, String> retMap = new HashMap<String, String>();
				retMap.put("Code", resultMap.get("code"));
				retMap.put("DATA", resultMap.get("data"));
				return retMap;
			}
		}

		@Override
		protected void onPostExecute(Map<String, String> result) {
			super.onPostExecute(result);
			// On success the label is set from the user the server returned, not from the typed
			// text, and that user replaces the session user.
			if (result.get("Code").equals("0")) {
				User user = JsonUtils.fromJson(AesUtils.getInstance().decrypt(Base64Utils.decode(result.get("DATA"))),
						User.class);
				mUserNickName.setText(user.getNickName());
				UserManager.setUser(user);
				ToastUtils.showShort(UserSetActivity.this, "昵称修改成功");
			}else if(result.get("Code").equals(ResultCode.NICKNAME_REPEATED)){
				ToastUtils.showShort(UserSetActivity.this, "昵称重复");
			}else if(result.get("Code").equals(ResultCode.NICKNAME_TOO_LONG)){
				ToastUtils.showShort(UserSetActivity.this, "昵称超过最大长度");
			}else {
				ToastUtils.showShort(UserSetActivity.this, "设置失败请重试");
			}
		}
	};
	
	// 控制字符、代理项及 0xE000-0xFFFD 区间的字符视为特殊字符
	public boolean isEmojiCharacter(char codePoint) { 
        // The && chain binds tighter than the ||s. 'A' (0x41) passes the four inequalities but is
        // neither below 0x20 nor above 0xD7FF, and it falls in neither range, so it gives false.
        // The surrogate 0xD83D is above 0xD7FF, so it gives true. Tab (0x9) fails the first chain
        // and falls in no range, so it gives false.
        return (codePoint != 0x0) &&  
                (codePoint != 0x9) &&                           
                (codePoint != 0xA) &&  
                (codePoint != 0xD) &&  
                ((codePoint < 0x20) || (codePoint > 0xD7FF)) ||  
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||  
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)); 
    } 
}
