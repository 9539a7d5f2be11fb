/*
 * Collects feedback text and a contact string, checks that neither is empty, and posts both as
 * JSON to a fixed feedback endpoint. The submit click does the checks and then calls
 * setFeedBackInfo. That method shows a loading dialog and sends the request; either callback then
 * dismisses the dialog and toasts a message. Only a response code of 200 closes the screen, so
 * after an error or any other code the typed text stays and the user can submit again.
 */
package com.talvalix.cookbook.fragment.wode;

import android.view.View;
import android.widget.EditText;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.ToastUtil;
import com.talvalix.cookbook.R;
import com.talvalix.cookbook.utils.OnMultiClickListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity {
    private EditText edFeedBack,edPhone;
    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setView() {
        edFeedBack = fvbi(R.id.et_feedback);
        edPhone = fvbi(R.id.et_phone);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fvbi(R.id.btn_submit).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Feedback is checked before contact, so with both fields empty only the feedback
                // prompt appears. Text is not trimmed, so input of spaces alone passes both
                // checks.
                if(!edFeedBack.getText().toString().isEmpty()){
                    if(!edPhone.getText().toString().isEmpty()){
                        setFeedBackInfo(edFeedBack.getText().toString(),edPhone.getText().toString());
                    }else{
                        ToastUtil.showShortToast("请输入联系方式");
                    }
                }else{
                    ToastUtil.showShortToast("请先输入反馈内容~");
                }
            }
        });
    }

    @Override
    protected void setData() {

    }

    /**
     * The body map holds the two user inputs plus a fixed appId and the app_name string resource,
     * and JsonUtil.toJson serializes it into the POST content.
     */
    private void setFeedBackInfo(String content,String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("suggestion", content);
        map.put("contactInfo", phone);
        map.put("appId", "com.talvalix.cookbook");
        map.put("appName", getString(R.string.app_name));
        // The dialog opens before the request, and both onError and onResponse dismiss it, so
        // every finished call closes it.
        showDialog();
        HttpBuiler
                .postString("http://203.0.113.20:8093/caipu/system/feedback/submit")
                .content(JsonUtil.toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                        // The screen stays open with the inputs intact, so submitting again needs
                        // no retyping.
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        ToastUtil.showShortToast(response.getMsg());
                        // The server's msg is toasted whatever the code. For example, a response
                        // with code 500 shows its msg and leaves the activity open, while 200
                        // shows its msg and finishes.
                        if (response.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}
