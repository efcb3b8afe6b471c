/*
 * Runs the student side's main screen, where a bottom bar of four tabs swaps four fragments inside
 * one frame and a separate add button opens another activity. onCreate loads the saved token and
 * id into App and builds the views. On a fresh start it selects tab 0; after recreation it rebinds
 * the fragment fields by tag, and onAttachFragment can also fill them. Every tab switch goes
 * through setSelect, which hides each added fragment and then adds or shows one in a single
 * transaction. At startup getConfig posts the session values to a config endpoint, and when the
 * server's version number is higher than the installed versionCode it shows a non-cancelable
 * CustomDialog offering a store or browser update.
 */
package com.brilevia.lexiang.student;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.my.bean.ConfigBean;
import com.brilevia.lexiang.student.chat.SchatActivity;
import com.brilevia.lexiang.student.home.ShomeActivity;
import com.brilevia.lexiang.student.my.SmyActivity;
import com.brilevia.lexiang.student.my.ZhaoPinActivity;
import com.brilevia.lexiang.student.order.SorderActivity;
import com.brilevia.lexiang.util.App;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentMainActivity extends AppCompatActivity implements
		View.OnClickListener {
	/**
	 * Most recently created activity, returned by getInstance; it is null before onCreate and
	 * after that same activity's onDestroy.
	 */
	private static StudentMainActivity instance;
	/**
	 * These tags are also lookup keys: setSelect adds each fragment under its tag, and onCreate
	 * finds it again by the same tag after recreation.
	 */
	private static final String TAG_HOME = "HOME_FRAGMENT";
	private static final String TAG_CHAT = "CHAT_FRAGMENT";
	private static final String TAG_ORDER = "ORDER_FRAGMENT";
	private static final String TAG_MY = "MY_FRAGMENT";
	private RelativeLayout add;
	private LinearLayout bar;
	/**
	 * Tab fragments are created on first selection; null means not yet added, which is how
	 * setSelect chooses between add and show.
	 */
	private Fragment homeActivity;
	private Fragment chatActivity;
	private Fragment orderActivity;
	private Fragment myActivity;
	private FrameLayout frame;
	private RelativeLayout layoutA;
	private RelativeLayout layoutB;
	private RelativeLayout layoutC;
	private RelativeLayout layoutD;
	private TextView textA;
	private TextView textB;
	private TextView textC;
	private TextView textD;
	private ImageView imageA;
	private ImageView imageB;
	private ImageView imageC;
	private ImageView imageD;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_student_main);
		instance = this;

		// The session values must be in App before initView, because initView starts getConfig and
		// its params read them; a missing key gives an empty string.
		SharedPreferences sp = getSharedPreferences("Setting", Context.MODE_PRIVATE);	//私有数据
		App.getContext().setSessionid(sp.getString("token", ""));
		App.getContext().setId(sp.getString("id", ""));
		initView();
		// After recreation the fragment manager restores the fragments itself, so only the fields
		// are rebound here instead of selecting a tab again.
		if (savedInstanceState == null) {
			// 默认初始化第0个界面
			setSelect(0);
		} else {
			//通过tag查找，重新初始化/赋值
			homeActivity = getSupportFragmentManager().findFragmentByTag(TAG_HOME);
			chatActivity = getSupportFragmentManager().findFragmentByTag(TAG_CHAT);
			orderActivity = getSupportFragmentManager().findFragmentByTag(TAG_ORDER);
			myActivity = getSupportFragmentManager().findFragmentByTag(TAG_MY);
		}
	}


	public static StudentMainActivity getInstance() {
		return instance;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static reference is cleared only if it still points here, so a newer instance
		// created before this one is destroyed stays reachable.
		if (instance == this) {
			instance = null;
		}
	}


	private void initView() {
		frame = findViewById(R.id.frame);
		bar = findViewById(R.id.bar);
		layoutA = findViewById(R.id.layout_a);
		imageA = findViewById(R.id.image_a);
		textA = findViewById(R.id.text_a);
		layoutB = findViewById(R.id.layout_b);
		imageB = findViewById(R.id.image_b);
		textB = findViewById(R.id.text_b);
		layoutC = findViewById(R.id.layout_c);
		imageC = findViewById(R.id.image_c);
		textC = findViewById(R.id.text_c);
		layoutD = findViewById(R.id.layout_d);
		imageD = findViewById(R.id.image_d);
		textD = findViewById(R.id.text_d);
		add = findViewById(R.id.add);
		// The four tabs and the add button all route to this activity's onClick.
		layoutA.setOnClickListener(this);
		layoutB.setOnClickListener(this);
		layoutC.setOnClickListener(this);
		layoutD.setOnClickListener(this);

		add.setOnClickListener(this);

		Log.e("sssssssssssss", getAppSignature());
		getConfig();
	}

	/**
	 * Joins the character form of each signing certificate, one per line; if the package lookup
	 * fails it returns a fixed error text instead of throwing.
	 */
	private String getAppSignature() {
		try {
			Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			StringBuilder builder = new StringBuilder();
			for (Signature signature : signatures) {
				builder.append(signature.toCharsString())
						.append("\n");
			}
			return builder.toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "Error: couldn't get signature";
	}



	/**
	 * 根据索引值选择Fragment
	 */
	public void setSelect(int i) {
		// Example: the first setSelect(2) finds orderActivity null, creates SorderActivity and
		// adds it under TAG_ORDER; later calls only show it. An index outside 0 to 3 commits a
		// transaction that just hides everything.
		FragmentManager fm = getSupportFragmentManager();
		// 开启事务
		FragmentTransaction transaction = fm.beginTransaction();
		// Every added fragment is hidden first, so after the commit only the chosen one is
		// visible.
		hideFragment(transaction);
		switch (i) {
		case 0:
			if (homeActivity == null) {
				homeActivity = new ShomeActivity();
				transaction.add(R.id.frame, homeActivity, TAG_HOME);
			} else
				transaction.show(homeActivity);
			break;
		case 1:
			if (chatActivity == null) {
				chatActivity = new SchatActivity();
				transaction.add(R.id.frame, chatActivity, TAG_CHAT);
			} else
				transaction.show(chatActivity);
			break;
		case 2:
			if (orderActivity == null) {
				orderActivity = new SorderActivity();
				transaction.add(R.id.frame, orderActivity, TAG_ORDER);
			} else
				transaction.show(orderActivity);
			break;
		case 3:
			if (myActivity == null) {
				myActivity = new SmyActivity();
				transaction.add(R.id.frame, myActivity, TAG_MY);
			} else
				transaction.show(myActivity);
			break;
		default:
			break;

		}
		// 不要忘记，提交事务
		transaction.commit();
	}

	/**
	 * Skips fields that are null or whose fragment is not added, so only fragments the manager
	 * currently holds are hidden.
	 */
	private void hideFragment(FragmentTransaction transaction) {
		if (homeActivity != null && homeActivity.isAdded()){
			transaction.hide(homeActivity);
		}
		if (chatActivity != null && chatActivity.isAdded()){
			transaction.hide(chatActivity);
		}
		if (orderActivity != null && orderActivity.isAdded()){
			transaction.hide(orderActivity);
		}
		if (myActivity != null && myActivity.isAdded()){
			transaction.hide(myActivity);
		}
	}

	/**
	 * Called as each fragment attaches, including restored ones, so a field left null is filled by
	 * the fragment's type; a field that is already set is kept.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		if (homeActivity == null && fragment instanceof ShomeActivity) {
			homeActivity  = fragment;
		}
		if (chatActivity == null && fragment instanceof SchatActivity) {
			chatActivity  = fragment;
		}
		if (orderActivity == null && fragment instanceof SorderActivity) {
			orderActivity  = fragment;
		}
		if (myActivity == null && fragment instanceof SmyActivity) {
			myActivity  = fragment;
		}
	}

	/**
	 * 界面跳转功能
	 */

	@Override
	public void onClick(View v) {
		// All tabs are first drawn unselected, then the tapped tab gets its selected icon and
		// green text.
		initImageText();
		switch (v.getId()) {
		case R.id.layout_a:
			setSelect(0);
			imageA.setImageResource(R.mipmap.a1);
			textA.setTextColor(Color.parseColor("#21BF57"));
			break;
		case R.id.layout_b:
			setSelect(1);
			imageB.setImageResource(R.mipmap.b1);
			textB.setTextColor(Color.parseColor("#21BF57"));
			break;
		case R.id.layout_c:
			setSelect(2);
			imageC.setImageResource(R.mipmap.c1);
			textC.setTextColor(Color.parseColor("#21BF57"));
			break;
		case R.id.layout_d:
			setSelect(3);
			imageD.setImageResource(R.mipmap.d1);
			textD.setTextColor(Color.parseColor("#21BF57"));
			break;
		case R.id.add:
			Intent intent= new Intent(StudentMainActivity.this, ZhaoPinActivity.class);
			// Opens ZhaoPinActivity with the string extra "stu" set to "2"; the shown fragment
			// does not change because setSelect is not called.
			intent.putExtra("stu", "2");
			startActivity(intent);
			break;
		}
	}

	/**
	 * 各个控件初始化
	 */
	private void initImageText() {
		// Resets all four tabs to their unselected icons and grey text.
		imageA.setImageResource(R.mipmap.a2);
		textA.setTextColor(Color.parseColor("#979797"));
		imageB.setImageResource(R.mipmap.b2);
		textB.setTextColor(Color.parseColor("#979797"));
		imageC.setImageResource(R.mipmap.c2);
		textC.setTextColor(Color.parseColor("#979797"));
		imageD.setImageResource(R.mipmap.d2);
		textD.setTextColor(Color.parseColor("#979797"));
	}


	/**
	 * Filled from the config response, which is also where apkUrl, app_version and
	 * app_force_version are copied from it.
	 */
	private ConfigBean configBean = new ConfigBean();

	private String apkUrl = "";

	/**
	 * The dialog's title and body are fixed strings; no response value replaces them.
	 */
	private String updateTitle = "发现新版本";

	private String updateContent = "更多功能等你探索";

	private String app_force_version = "2";

	private String app_version = "";

	/**
	 * Posts the App session values and the push registration id to the config endpoint; initView
	 * calls it once per activity creation.
	 */
	void getConfig() {
		Log.d("ssssssssss", "https://api.example/api/Apicurl/getConfig");
		RequestQueue queue = App.getQueue();
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				"https://api.example/api/Apicurl/getConfig",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The response can arrive after the activity has finished, so the callback
						// stops there and shows no dialog on a window that is going away.
						if (isFinishing() || isDestroyed()) return;
						Log.d("ssssssssss", response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							int code = jsonObject.getInt("code");
							// Only code 200 is acted on, and the config object is read from
							// data.config; any other code leaves the fields unchanged.
							if (code == 200) {
								configBean =
										JSON.parseObject(jsonObject.getJSONObject("data").getJSONObject("config").toString(), ConfigBean.class);

								apkUrl = configBean.getApp_address();
								app_force_version = configBean.getApp_force_version();
								app_version = configBean.getApp_version();
								int versionc = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
								Log.e("sssss", "版本号：" + versionc);
								Log.e("sssss", "下载地址：" + apkUrl);
								// app_version is compared as an integer with the installed
								// versionCode: a server value of 12 against an installed 11 shows
								// the dialog, while 11 or lower does not.
								if (Integer.parseInt(app_version) > versionc) {
									CustomDialog dialog = new CustomDialog(StudentMainActivity.this, R.style.cusDialog);
									// Back does not dismiss the dialog.
									dialog.setCancelable(false);
									dialog.show();
								}


							}

						} catch (JSONException e) {
							e.printStackTrace();
						} catch (PackageManager.NameNotFoundException e) {
							// JSON errors are only logged, but a failed lookup of this app's own
							// package is rethrown as an unchecked exception.
							throw new RuntimeException(e);
						}

					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("Response", error.getMessage(), error);
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("token", App.getContext().getSessionid());
				map.put("uid", App.getContext().getId());
				map.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
				return map;
			}

		};

		queue.add(stringRequest);


	}

	/**
	 * This is an inner class so its buttons can read apkUrl and call startActivity and openMarket
	 * on the enclosing activity.
	 */
	public class CustomDialog extends Dialog {

		public CustomDialog(Context context, int theme) {
			super(context, theme);
			setContentView(R.layout.dialog_a);

			TextView title1 = findViewById(R.id.title1);
			TextView title = findViewById(R.id.title);
			TextView content = findViewById(R.id.content);
			TextView quxiao = findViewById(R.id.quxiao);
			TextView queding = findViewById(R.id.queding1);
			// The confirm button goes to the app store and the cancel button to the browser; the
			// second heading is set to empty text.
			queding.setText("应用市场更新");
			quxiao.setText("浏览器更新");
			title1.setText(updateTitle);
			title.setText("");
			content.setText(updateContent);
			quxiao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens apkUrl as received; it is set only by a config response that reports a
					// newer version, and that is the only path that shows this dialog.
					Uri content_url = Uri.parse(apkUrl);
					Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
					startActivity(intent);
				}
			});
			queding.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					openMarket();
				}
			});


		}

	}

	/**
	 * Builds this package's details URI under the market: scheme; resolveActivity checks that some
	 * app can handle it, because startActivity would otherwise throw.
	 */
	private void openMarket() {
		Uri marketUrl = Uri.parse("market://details?id=" + getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, marketUrl);
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);

		} else {
			// 没有可用的应用市场时，用浏览器打开下载地址
			Uri content_url = Uri.parse(apkUrl);
			Intent intent2 = new Intent(Intent.ACTION_VIEW, content_url);
			startActivity(intent2);
		}
	}


	/**
	 * A single ProgressDialog is created on first use and reused; later calls only change its
	 * message and show it again, and back can cancel it.
	 */
	public void showLoadingDialog(String message) {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog
					.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		mProgressDialog.setMessage(message);
		mProgressDialog.setCancelable(true);
		mProgressDialog.show();
	}

	/**
	 * Does nothing if showLoadingDialog was never called.
	 */
	public void hideLoadingDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}





	private static final int PERMISSION_REQUEST_CODE = 1;


}
