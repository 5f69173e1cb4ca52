/*
 * Lets the user rate a viewing appointment with stars and optional text, then sends that rating to
 * the server. onCreate reads the appointment id, portrait and name from the launching Intent and
 * fills the header with them. The submit button builds a form from the stored user id and token,
 * that id, the star count and any text, and posts it to the evaluation endpoint. A success code
 * opens the success screen and closes this one; any other outcome shows a toast and leaves the
 * form open.
 */
package com.example.dzh.smalltown.ui.activity.seehouse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.PublicBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.ShowImageUtils;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交评论
 */
public class Evaluate_SeeHouseActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView return_evaluate;
    private ImageView portrait_evaluate;
    private TextView name_evaluate;
    //评分
    private RatingBar rating_evaluate;
    private EditText edit_evaluate;
    private Button submit_evaluate;
    private SharedPreferences user;
    /**
     * Holds the "id" extra from the launching Intent and is sent unchanged as the "id" form field;
     * it is null if the extra was absent.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate__see_house);
        // initView must run before the lines below, because they write into portrait_evaluate and
        // name_evaluate, which are still null until findViewById assigns them.
        initView();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        ShowImageUtils.showImageView(Evaluate_SeeHouseActivity.this, R.drawable.headportrait, intent.getStringExtra("stewardPortrait"), portrait_evaluate);
        name_evaluate.setText(intent.getStringExtra("stewardName"));
    }

    private void initView() {
        // The "user" preferences supply the id and token that every submit sends as userId and
        // auth.
        user = SpUtils.getSp(this, "user");
        return_evaluate = (ImageView) findViewById(R.id.return_evaluate);
        return_evaluate.setOnClickListener(this);
        portrait_evaluate = (ImageView) findViewById(R.id.portrait_evaluate);
        portrait_evaluate.setOnClickListener(this);
        name_evaluate = (TextView) findViewById(R.id.name_evaluate);
        name_evaluate.setOnClickListener(this);
        rating_evaluate = (RatingBar) findViewById(R.id.rating_evaluate);
        rating_evaluate.setOnClickListener(this);
        edit_evaluate = (EditText) findViewById(R.id.edit_evaluate);
        edit_evaluate.setOnClickListener(this);
        submit_evaluate = (Button) findViewById(R.id.submit_evaluate);
        submit_evaluate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_evaluate:
                finish();
                break;
            // Only the return and submit buttons act; clicks on the portrait, name, rating bar and
            // text field are registered but do nothing.
            case R.id.portrait_evaluate:
                break;
            case R.id.name_evaluate:
                break;
            case R.id.rating_evaluate:
                break;
            case R.id.edit_evaluate:
                break;
            case R.id.submit_evaluate:
                String evaluate = edit_evaluate.getText().toString().trim();
                // getRating returns a float, so rating+"" sends text such as "3.5" or "4.0", never
                // "4".
                float rating = rating_evaluate.getRating();
                Map<String, String> map = new HashMap<>();
                map.put("userId", user.getString("id",""));
                map.put("auth", user.getString("token",""));
                map.put("id", id);
                map.put("starsNum", rating+"");
                // The text is trimmed first, so input made only of spaces counts as empty and the
                // evaluate field is left out of the request entirely.
                if (!TextUtils.isEmpty(evaluate)){
                    map.put("evaluate", evaluate);
                }
                HttpFactory.createOK().post(Urls.EVALUATE, map, new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean publicBean) {
                        // Success is decided only by matching the response code against the
                        // success_code string resource; any other code shows the server's own
                        // message.
                        if (publicBean.getCode().equals(getString(R.string.success_code))) {
                            ToastUtil.showMessage(Evaluate_SeeHouseActivity.this, "操作成功");
                            startActivity(new Intent(Evaluate_SeeHouseActivity.this, Evaluate_SuccessActivity.class));
                            // Finishing after starting the success screen means Back from there
                            // does not return to this form.
                            finish();
                        } else {
                            ToastUtil.showMessage(Evaluate_SeeHouseActivity.this, publicBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Server errors and network failures both show the same generic error
                        // text, and the form stays open so the user can submit again.
                        ToastUtil.showMessage(Evaluate_SeeHouseActivity.this, getString(R.string.error));
                    }

                    @Override
                    public void onFail(String netOff) {
                        ToastUtil.showMessage(Evaluate_SeeHouseActivity.this, getString(R.string.error));
                    }
                });
                break;
        }
    }
}
