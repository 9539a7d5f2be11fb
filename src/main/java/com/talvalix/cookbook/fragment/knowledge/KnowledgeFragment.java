/*
 * Shows a fixed list of ten entries, each carrying a boolean flag that a tap on its row flips, and
 * runs two ad flows from the same main-thread handler. initData fills the list that the adapter
 * shares. If isShowAd(4) passes, initData then creates the native loader, requests an ad sized to
 * the container, and after 2000 ms shows it if one is cached. Each onResume restarts a 20 s
 * countdown; when it fires and isShowAd(2) passes, an interstitial with auto-load is set up and
 * shown after another 2000 ms if ready. onPause cancels the countdown, and onDestroy clears every
 * pending post, destroys the native ad and detaches all ad listeners.
 */
package com.talvalix.cookbook.fragment.knowledge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.hfd.common.base.BaseFragment;
import com.talvalix.cookbook.LCAppcation;
import com.talvalix.cookbook.MainActivity;
import com.talvalix.cookbook.R;
import com.talvalix.cookbook.ad.base.BaseActivity;
import com.talvalix.cookbook.ad.util.SDKUtil;
import com.talvalix.cookbook.ad.util.SelfRenderViewUtil;
import com.talvalix.cookbook.bean.KnowledgeBean;
import com.talvalix.cookbook.fragment.Adapter.KnowledgeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The fragment registers itself as the adapter's click listener, so a row tap arrives in
 * onKnowledgeClick with that row's index. Both ad flows are gated by
 * LCAppcation.getInstance().isShowAd with different arguments. The native ad is attempted once,
 * from initData. The interstitial is attempted at most once per resume, from inactivityRunnable.
 */
public class KnowledgeFragment extends BaseFragment implements KnowledgeAdapter.OnKnowledgeClickListener {
    /**
     * Every Log.i call in this class writes under this tag value, including the ad callbacks that
     * only log.
     */
    private static final String TAG = "HomeFragment";
    private RecyclerView rvKnowledge;
    /**
     * Built in initView. initClick and initData both call methods on it without a null check, so
     * both must run after initView.
     */
    private KnowledgeAdapter adpter;
    /**
     * The same list instance goes to the adapter's constructor and to SubmitData and
     * SubmitItemData. Entries changed in onKnowledgeClick are therefore the same objects the
     * adapter was given.
     */
    private List<KnowledgeBean> list;

    /**
     * The handler is bound to the main Looper explicitly, so inactivityRunnable and the delayed ad
     * checks run on the UI thread whatever thread posts them. onDestroy removes what is pending.
     */
    private Handler inactivityHandler = new Handler(Looper.getMainLooper());
    /**
     * Gate for the interstitial: inactivityRunnable goes on only while this is false. onPause sets
     * it back to false.
     */
    private boolean isShow = false;

    @Override
    protected int setLayout() {
        // The layout must contain rv_knowledge, native_ad_view and native_selfrender_view, the
        // three ids looked up in initView.
        return R.layout.fragment_knowledge;
    }

    @Override
    protected void initView() {
        // All three views are looked up here, before any ad method runs. showYsAd and destroyAd
        // use mATNativeView and mSelfRenderView without checking them for null.
        rvKnowledge = fvbi(R.id.rv_knowledge);
        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);

        // The list starts empty. initData fills it and then submits it to the adapter in one call.
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The adapter is given the list before it holds any entries. The data reaches it through
        // the later SubmitData call.
        adpter = new KnowledgeAdapter(mContext, list);
        rvKnowledge.setLayoutManager(manager);
        rvKnowledge.setAdapter(adpter);
    }

    @Override
    protected void initClick() {
        // Only valid after initView has created adpter. Without this line, taps never reach
        // onKnowledgeClick.
        adpter.setOnKnowledgeClickListener(this);
    }

    @Override
    protected void initData() {
        // The first entry is added with true and the other nine with false. onKnowledgeClick flips
        // this flag per row. The text arguments are kept exactly as written.
        list.add(new KnowledgeBean("\u80e1\u841d\u535c\u7389\u7c73\u6392\u9aa8\u6c64\u7684\u6ce8\u610f\u4e8b\u9879\uff1f", "1\u3001\u70f9\u8c03\u80e1\u841d\u535c\u65f6\uff0c\u5fcc\u52a0\u918b\u7b49\uff0c\u56e0\u4e3a\u9178\u6027\u7269\u8d28\u5bf9\u80e1\u841d\u535c\u7d20\u6709\u7834\u574f\u4f5c\u7528\u3002\n2\u3001\u80e1\u841d\u535c\u4e0d\u5b9c\u8fc7\u91cf\u98df\u7528\u3002\u5927\u91cf\u6444\u5165\u80e1\u841d\u535c\u7d20\u4f1a\u4ee4\u76ae\u80a4\u7684\u8272\u7d20\u4ea7\u751f\u53d8\u5316\uff0c\u53d8\u6210\u6a59\u9ec4\u8272\u3002\n3\u3001\u5973\u6027\u4e0d\u5b9c\u8fc7\u591a\u98df\u7528\u80e1\u841d\u535c\u3002\u5973\u6027\u5403\u8fc7\u591a\u7684\u80e1\u841d\u535c\u5f88\u5bb9\u6613\u5f15\u8d77\u6708\u7ecf\u5f02\u5e38\uff0c\u5e76\u5bfc\u81f4\u4e0d\u5b55\uff0c\u7814\u7a76\u53d1\u73b0\uff0c\u8fc7\u91cf\u7684\u80e1\u841d\u535c\u7d20\u4f1a\u5f71\u54cd\u5375\u5de2\u7684\u9ec4\u4f53\u7d20\u5408\u6210\u3001\u5206\u6ccc\u91cf\u51cf\u5c11\uff0c\u6709\u7684\u751a\u81f3\u4f1a\u9020\u6210\u65e0\u6708\u7ecf\u3001\u4e0d\u6392\u5375\uff0c\u6216\u7ecf\u671f\u7d0a\u4e71\u7684\u73b0\u8c61\u3002", true));
        list.add(new KnowledgeBean("\u5e38\u559d\u7389\u7c73\u7ea2\u841d\u535c\u6c64\u6709\u4ec0\u4e48\u597d\u5904", "\u7389\u7c73\u7684\u8425\u517b\u4ef7\u503c\n1.\u7ef4\u751f\u7d20\u542b\u91cf\u975e\u5e38\u9ad8\n\u7389\u7c73\u4e2d\u7684\u7ef4\u751f\u7d20\u542b\u91cf\u975e\u5e38\u9ad8\uff0c\u4e3a\u7a3b\u7c73\u3001\u5c0f\u9ea6\u76845~10\u500d\uff0c\u800c\u7279\u79cd\u7389\u7c73\u7684\u8425\u517b\u4ef7\u503c\u8981\u9ad8\u4e8e\u666e\u901a\u7389\u7c73\u3002\n2.\u690d\u7269\u7ea4\u7ef4\u7d20\u542b\u91cf\u4e30\u5bcc\n\n\u7389\u7c73\u4e2d\u6240\u542b\u7684\u4e30\u5bcc\u7684\u690d\u7269\u7ea4\u7ef4\u7d20\u5177\u6709\u523a\u6fc0\u80c3\u80a0\u8815\u52a8\u3001\u52a0\u901f\u7caa\u4fbf\u6392\u6cc4\u7684\u7279\u6027\uff0c\u53ef\u9632\u6cbb\u4fbf\u79d8\u3001\u80a0\u708e\u3001\u80a0\u764c\u7b49\u3002\u80fd\u675f\u7f1a\u53ca\u963b\u788d\u8fc7\u91cf\u7684\u8461\u8404\u7cd6\u7684\u5438\u6536\uff0c\u8d77\u5230\u6291\u5236\u996d\u540e\u8840\u7cd6\u5347\u9ad8\u7684\u4f5c\u7528\uff1b\u7ea4\u7ef4\u7d20\u8fd8\u53ef\u4ee5\u6291\u5236\u8102\u80aa\u5438\u6536\uff0c\u964d\u4f4e\u8840\u8102\u6c34\u5e73\uff0c\u9884\u9632\u548c\u6539\u5584\u51a0\u5fc3\u75c5\u3001\u80a5\u80d6\u3001\u80c6\u7ed3\u77f3\u75c7\u7684\u53d1\u751f\u3002\n3.\u5bcc\u542b\u7852\u548c\u9541\n\u7389\u7c73\u4e2d\u542b\u7684\u7852\u548c\u9541\u6709\u9632\u764c\u6297\u764c\u4f5c\u7528\uff0c\u7852\u80fd\u52a0\u901f\u4f53\u5185\u8fc7\u6c27\u5316\u7269\u7684\u5206\u89e3\uff0c\u4f7f\u6076\u6027\u80bf\u7624\u5f97\u4e0d\u5230\u5206\u5b50\u6c27\u7684\u4f9b\u5e94\u800c\u53d7\u5230\u6291\u5236\u3002\u9541\u4e00\u65b9\u9762\u4e5f\u80fd\u6291\u5236\u764c\u7ec6\u80de\u7684\u53d1\u5c55\uff0c\u53e6\u4e00\u65b9\u9762\u80fd\u4fc3\u4f7f\u4f53\u5185\u5e9f\u7269\u6392\u51fa\u4f53\u5916\uff0c\u8fd9\u5bf9\u9632\u764c\u4e5f\u6709\u91cd\u8981\u610f\u4e49\u3002\n4.\u542b\u8c37\u80f1\u7518\u80bd\n\u7389\u7c73\u4e2d\u8fd8\u542b\u6709\u4e00\u79cd\u957f\u5bff\u56e0\u5b50-\u8c37\u80f1\u7518\u80bd\uff0c\u5b83\u5728\u7852\u7684\u53c2\u4e0e\u4e0b\uff0c\u751f\u6210\u8c37\u5149\u7518\u80bd\u6c27\u5316\u9176\uff0c\u5177\u6709\u6062\u590d\u9752\u6625\uff0c\u5ef6\u7f13\u8870\u8001\u7684\u529f\u80fd\u3002\n5.\u542b\u7389\u7c73\u9ec4\u8d28\n\u7389\u7c73\u4e2d\u6240\u542b\u7684\u7389\u7c73\u9ec4\u8d28\uff0c\u53ef\u4ee5\u9884\u9632\u8001\u5e74\u9ec4\u6591\u6027\u75c5\u53d8\u7684\u4ea7\u751f\u3002\u6839\u636e1994\u5e74\u7f8e\u56fd\u54c8\u4f5b\u5927\u5b66\u533b\u5b66\u9662\u548c\u8bb8\u591a\u7814\u7a76\u4e2d\u5fc3\u4e00\u8d77\u505a\u7684\u7814\u7a76\u663e\u793a\uff0c\u6444\u53d6\u8f83\u9ad8\u91cf\u7684\u7389\u7c73\u9ec4\u8d28\uff0c\u80fd\u964d\u4f4e\u8001\u5e74\u9ec4\u6591\u6027\u75c5\u53d8\u7684\u673a\u7387\u3002\n6.\u542b\u6709\u4e30\u5bcc\u7684\u80e1\u841d\u535c\u7d20\u4e0e\u70df\u9178\n\u7389\u7c73\u4e2d\u6240\u542b\u7684\u80e1\u841d\u535c\u7d20\uff0c\u88ab\u4eba\u4f53\u5438\u6536\u540e\u80fd\u8f6c\u5316\u4e3a\u7ef4\u751f\u7d20A\uff1b\u7389\u7c73\u4e2d\u8fd8\u542b\u6709\u70df\u9178\uff0c\u542b\u91cf\u6bd4\u5927\u7c73\u9ad8\u5f88\u591a\u3002\u70df\u9178\u5728\u86cb\u767d\u8d28\u3001\u8102\u80aa\u3001\u7cd6\u7684\u4ee3\u8c22\u8fc7\u7a0b\u4e2d\u8d77\u7740\u91cd\u8981\u4f5c\u7528\uff0c\u80fd\u5e2e\u52a9\u6211\u4eec\u7ef4\u6301\u795e\u7ecf\u7cfb\u7edf\u3001\u6d88\u5316\u7cfb\u7edf\u548c\u76ae\u80a4\u7684\u6b63\u5e38\u529f\u80fd\u3002\u4eba\u4f53\u5185\u5982\u679c\u7f3a\u4e4f\u5c3c\u514b\u9178\uff0c\u53ef\u80fd\u5f15\u8d77\u7cbe\u795e\u4e0a\u7684\u5e7b\u89c6\u3001\u5e7b\u542c\u3001\u7cbe\u795e\u9519\u4e71\u7b49\u75c7\u72b6\uff0c\u6d88\u5316\u4e0a\u7684\u53e3\u89d2\u708e\u3001\u820c\u708e\u3001\u8179\u6cfb\u7b49\u75c7\u72b6\uff0c\u4ee5\u53ca\u76ae\u80a4\u4e0a\u7684\u765e\u76ae\u75c5\u3002\n7.\u542b\u6709\u4e30\u5bcc\u7684\u4e9a\u6cb9\u9178\n\u7389\u7c73\u4e2d\u542b\u6709\u4e30\u5bcc\u7684\u4e0d\u9971\u548c\u8102\u80aa\u9178\uff0c\u5c24\u5176\u662f\u4e9a\u6cb9\u9178\u7684\u542b\u91cf\u9ad8\u8fbe60%\u4ee5\u4e0a\uff0c\u4e9a\u6cb9\u9178\u53ef\u4ee5\u964d\u4f4e\u80c6\u56fa\u9187\uff0c\u9632\u6b62\u5176\u6c89\u79ef\u5728\u8840\u7ba1\u5185\u58c1\u4e0a\uff0c\u4ece\u800c\u51cf\u5c11\u52a8\u8109\u786c\u5316\u7684\u53d1\u751f,\u5bf9\u9884\u9632\u9ad8\u8840\u538b\uff0c\u5fc3\u8111\u8840\u7ba1\u75c5\u6709\u79ef\u6781\u7684\u4f5c\u7528\u3002", false));
        list.add(new KnowledgeBean("\u5b9d\u5b9d\u7389\u7c73\u7fb9\u7684\u505a\u6cd5\u5927\u5168\u6709\u54ea\u4e9b", "\u83b2\u85d5\u788e(\u6216\u85d5\u6ce5)\u3001\u7389\u7c73\u788e(\u6216\u7389\u7c73\u7cca)\u3001\u7626\u8089\u672b\u3001\u80e1\u841d\u535c\u788e\u3001\u7c73\u7ca5\u3002\n\u505a\u6cd5\n1\u3001\u83b2\u85d5\uff0c\u7389\u7c73\uff0c\u80e1\u841d\u535c\uff0c\u90fd\u6d17\u51c0\u5207\u788e\uff0c\u4e0d\u653e\u5fc3\u7684\u98df\u7269\u53ef\u4ee5\u6253\u6210\u6ce5\u72b6\uff1b\n2\u3001\u7626\u732a\u8089\u5207\u8584\u7247\uff0c\u716e\u719f\u540e\u5207\u6210\u672b\uff1b\n3\u3001\u7c73\u7ca5\u91cc\u653e\u5165\u83b2\u85d5\uff0c\u7389\u7c73\uff0c\u80e1\u841d\u535c\u788e\uff0c\u8089\u672b\uff0c\u518d\u4e00\u8d77\u716e\u4e0a\u4e00\u4f1a\u5c31\u53ef\u4ee5\u4e86\u3002", false));
        list.add(new KnowledgeBean("\u592a\u5b50\u53c2\u7626\u8089\u6c64\u600e\u4e48\u505a\uff1f", "\u6750\u6599\uff1a\u592a\u5b50\u53c2100\u514b\uff0c\u767e\u540850\u514b\uff0c\u7f57\u6c49\u679c\u534a\u4e2a\uff0c\u732a\u7626\u8089150\u514b\u70f9\u5236\u65b9\u6cd5(\u4e24\u4eba\u4efd)\uff1a\n1\u3001\u5206\u522b\u6d17\u51c0\u7626\u8089\u3001\u592a\u5b50\u53c2\u3001\u767e\u5408\u548c\u7f57\u6c49\u679c\u3002\n2\u3001\u74e6\u7172\u5185\u6ce8\u5165\u9002\u91cf\u6e05\u6c34\uff0c\u653e\u5165\u7626\u8089\u3001\u592a\u5b50\u53c2\u3001\u767e\u5408\u548c\u7f57\u6c49\u679c\uff0c\u4ee5\u5927\u706b\u716e\u6eda\u540e\u653e\u5165\u7626\u8089\uff0c\u6539\u5c0f\u706b\u71721\u5c0f\u65f6\uff0c\u52a0\u5165\u76d0\u8c03\u5473\u5373\u53ef\u3002\n\u529f\u6548\uff1a\u592a\u5b50\u53c2\u6027\u5e73\u5473\u7518\u82e6\uff0c\u80fd\u8865\u80ba\u5065\u813e\u3001\u76ca\u6c14\u751f\u6d25\uff0c\u6b64\u6c64\u9002\u5408\u6c14\u865a\u80ba\u71e5\u3001\u54b3\u5598\u6c14\u77ed\u3001\u53e3\u5e72\u6e34\u996e\u3001\u71e5\u70ed\u4f24\u80ba\u548c\u54b3\u55fd\u54bd\u5e72\u8005\u996e\u7528\u3002", false));
        list.add(new KnowledgeBean("\u6c14\u865a\u813e\u5bd2\u809d\u706b\u65fa\u8840\u70ed\u5403\u4ec0\u4e48\u98df\u7597", "1\u3001\u592a\u5b50\u53c2\u767e\u5408\u7626\u8089\u6c64\n\n\u505a\u6cd5\uff1a\u592a\u5b50\u53c2100\u514b\u3001\u767e\u540850\u514b\u3001\u7f57\u6c49\u679c\u534a\u4e2a\u3001\u7626\u8089750\u514b\u3002\u7626\u8089\u6d17\u51c0\uff0c\u5207\u539a\u5757\uff1b\u592a\u5b50\u53c2\u3001\u767e\u5408\u3001\u7f57\u6c49\u679c\u6d17\u51c0\u3002\u7528\u6599\u653e\u5165\u7172\u5185\uff0c\u52a0\u6e05\u6c34\u9002\u91cf\uff0c\u6b66\u706b\u716e\u6eda\u540e\uff0c\u6539\u6587\u706b\u7172\u7ea62\u5c0f\u65f6\u3002\n\n2\u3001\u83ca\u82b1\u7ca5\n\n\u6750\u6599\uff1a\u83ca\u82b115\u514b\uff0c\u7cb3\u7c73100\u514b\uff0c\u5c06\u83ca\u82b1\u6d17\u51c0\uff0c\u7cb3\u7c73\u6dd8\u6d17\u5e72\u51c0\uff1b\u83ca\u82b1\u3001\u7cb3\u7c73\u653e\u9505\u4e2d\uff0c\u52a0\u9002\u91cf\u6e05\u6c34\uff0c\u52a0\u76d6\uff0c\u65fa\u706b\u716e\u6cb8\uff0c\u518d\u6587\u706b\u71ac\u81f3\u6210\u7ca5\u5373\u53ef\u3002\n\n3\u3001\u51b3\u660e\u83ca\u82b1\u5c71\u6942\u8336\n\n\u6750\u6599\uff1a\u51b3\u660e\u5b50\uff08\u7565\u6363\u788e\uff0910\u514b\uff0c\u83ca\u82b15\u514b\uff0c\u5c71\u694215\u514b\uff0c\u6216\u4ee5\u4e0a\u4e09\u5473\u6309\u540c\u6837\u6bd4\u4f8b\uff0c\u4ee5\u6cb8\u6c34\u51b2\u6ce1\uff0c\u52a0\u76d6\u7116\u7ea630\u5206\u949f\u5373\u53ef\u3002\n\n4\u3001\u51ac\u74dc\u9ca9\u9c7c\u6c64\n\n\u505a\u6cd5\uff1a\u51ac\u74dc\u4e00\u65a4\uff0c\u9ca9\u9c7c\u534a\u65a4\u5de6\u53f3\uff0c\u6599\u9152\u3001\u7cbe\u76d0\u3001\u8471\u6bb5\u3001\u59dc\u7247\u3001\u751f\u6cb9\u3001\u9e21\u7c89\u3002\u5c06\u9ca9\u9c7c\u53bb\u9cde\u3001\u9cc3\u3001\u5185\u810f\uff0c\u6d17\u51c0\u3002\u5c06\u51ac\u74dc\u53bb\u76ae\u3001\u74e4\uff0c\u5207\u6210\u5757\u3002\u7092\u9505\u52a0\u6cb9\u70e7\u70ed\uff0c\u653e\u9c7c\u7a0d\u714e\u3002\u52a0\u5165\u6599\u9152\u3001\u51ac\u74dc\u3001\u59dc\u3001\u6e05\u6c34\uff0c\u716e\u81f3\u9c7c\u719f\u70c2\u5165\u5473\uff0c\u52a0\u7cbe\u76d0\u3001\u8471\u3001\u9e21\u7c89\u8c03\u5473\u5373\u53ef\u98df\u7528\u3002\n\n5\u3001\u7eff\u8c46\u94f6\u8033\u7fb9\n\n\u505a\u6cd5\uff1a\u94f6\u803320\u514b\uff0c\u7eff\u8c4660\u514b\uff0c\u51b0\u7cd6\u9002\u91cf\uff0c\u6c34\u9002\u91cf\u3002\u5c06\u94f6\u8033\u548c\u7eff\u8c46\u7528\u6c34\u6ce1\u53d1\uff0c\u5c06\u94f6\u8033\u6495\u6210\u5c0f\u5757\uff0c\u6ee4\u5e72\u5907\u7528\u3002\u5c06\u94f6\u8033\u3001\u7eff\u8c46\u548c\u7ea62000\u6beb\u5347\u6c34\u4e00\u540c\u653e\u5165\u9505\u4e2d\uff0c\u5f00\u5927\u706b\u716e\u6cb8\uff0c\u716e\u6cb8\u540e\u8f6c\u5c0f\u706b\u71ac\u523630\u5206\u949f\uff0c\u71ac\u5236\u7684\u8fc7\u7a0b\u4e2d\u9700\u8981\u6ce8\u610f\u6405\u62cc\uff0c\u5e76\u6ce8\u610f\u6c34\u91cf\u3002\u7eff\u8c46\u71ac\u5f00\u82b1\u53d8\u8f6f\u4ee5\u540e\uff0c\u5173\u706b\u52a0\u5165\u9002\u91cf\u51b0\u7cd6\uff0c\u6eb6\u5316\u5e76\u6405\u62cc\u6df7\u5408\u5747\u5300\u540e\u5373\u53ef\u76db\u51fa\u98df\u7528\u3002", false));
        list.add(new KnowledgeBean("\u5904\u6691\u517b\u751f\u5403\u4ec0\u4e48\u597d\u4e94\u6b3e\u517b\u751f\u6c64\u6ecb\u9634\u6da6\u71e5", "\u751f\u6d25\u8305\u6839\u6c64\n\n\u7528\u6599\uff1a\u9c9c\u8305\u683930g\uff0c\u897f\u74dc\u76ae50g\uff0c\u7626\u8089100g(1\u4eba\u4efd)\n\n\u529f\u6548\uff1a\u517b\u9634\u751f\u6d25\uff0c\u5229\u5c3f\u964d\u538b\n\n\u9002\u5408\u4eba\u7fa4\uff1a\u79cb\u71e5\u8017\u4f24\u80ba\u80c3\u9634\u6db2\uff0c\u53e3\u5e72\uff0c\u54bd\u6db8\u54bd\u75db\uff0c\u76ae\u80a4\u5e72\u71e5\u6216\u8131\u5c51\uff0c\u5927\u4fbf\u5e72\u7ed3\uff0c\u5c0f\u4fbf\u77ed\u5c11\u4ee5\u53ca\u54b3\u8840\u3001\u5410\u8840\u3001\u5c3f\u8840\u7b49\u3002\n\n\u6c64\u89e3\uff1a\u767d\u8305\u6839\u5584\u6e05\u80ba\u80c3\u8180\u80f1\u4e4b\u70ed\u800c\u51c9\u8840\u6b62\u8840\uff0c\u800c\u9c9c\u8305\u6839\u8f83\u4e4b\u5e72\u54c1\u7597\u6548\u66f4\u4f73;\u897f\u74dc\u76ae\u542b\u6709\u4e30\u5bcc\u7684\u6c28\u57fa\u9178\u548c\u5fae\u91cf\u5143\u7d20(\u94be\u3001\u950c\u542b\u91cf\u8f83\u591a)\u4e14\u7cd6\u7684\u542b\u91cf\u4ec5\u4e3a\u74e4\u7684\u4e00\u534a\uff0c\u80fd\u6cbb\u53e3\u3001\u820c\u3001\u5507\u751f\u75ae\u53ca\u98df\u74dc\u8fc7\u4f24\u3002\u4e24\u8005\u5747\u4e3a\u590f\u79cb\u5b63\u6da6\u71e5\u4f73\u54c1\u3002\n\n\u6a44\u6984\u94f6\u8033\u54cd\u87ba\u6c64\n\n\u7528\u6599\uff1a\u6a44\u69843\u4e2a\uff0c\u94f6\u803310g\uff0c\u54cd\u87ba60g\n\n\u529f\u6548\uff1a\u751f\u6d25\u6b62\u54b3\u3001\u5229\u54bd\u6da6\u80a4\uff0c\u89e3\u9152\u6bd2", false));
        list.add(new KnowledgeBean("\u4f4e\u6e29\u716e\u4ec0\u4e48\u6c64\u559d\u6700\u6709\u6548", "\u4f4e\u6e29\u716e\u4ec0\u4e48\u6c64\u559d\u6700\u6709\u6548\n\u4f4e\u6e29\u5929\u6c14\u716e\u4ee5\u4e0b\u6c64\u6700\u597d\uff1a\n\u3000\u3000\u5c71\u836f\u96ea\u68a8\u732a\u80ba\u6c64\n\u3000\u3000\u9c9c\u5c71\u836f200\u514b\uff0c\u96ea\u68a82\u4e2a\uff0c\u732a\u80ba1\u526f\uff0c\u9648\u76ae5\u514b\u3002\u6e05\u70ed\u6da6\u80ba\u3001\u5316\u75f0\u6b62\u54b3\u3001\u51c9\u8840\u3001\u52a9\u6d88\u5316\u3002\u809d\u708e\u3001\u809d\u786c\u5316\u3001\u652f\u6c14\u7ba1\u708e\u53ca\u80ba\u708e\u60a3\u8005\u3002\n\u3000\u3000\u83b2\u85d5\u6392\u9aa8\u6c64\n\u3000\u3000\u83b2\u85d5500\u514b\uff0c\u732a\u6392\u9aa8500\u514b\u3002\u8865\u813e\u76ca\u80ba\u3002\n\u3000\u3000\u592a\u5b50\u53c2\u767e\u5408\u7626\u8089\u6c64\n\u3000\u3000\u592a\u5b50\u53c2100\u514b\uff0c\u767e\u540850\u514b\uff0c\u7f57\u6c49\u679c\u534a\u4e2a\uff0c\u732a\u7626\u8089150\u514b\u3002\u6e05\u6da6\u80ba\u71e5\u3001\u76ca\u80ba\u751f\u6d25\u3002\u6c14\u865a\u80ba\u71e5\u3001\u54b3\u5598\u6c14\u77ed\u3001\u53e3\u5e72\u6e34\u996e\u3001\u71e5\u70ed\u4f24\u80ba\u8005\u3002\n\u3000\u3000\u83dc\u5e72\u9e2d\u8089\u871c\u67a3\u6c64\n\u3000\u3000\u9e2d\u8089400\u514b\uff0c\u732a\u7626\u8089100\u514b\uff0c\u767d\u83dc\u5e72250\u514b\uff0c\u871c\u67a35\u4e2a\u3002\u6e05\u71e5\u6da6\u80ba\u3001\u6b62\u54b3\u751f\u6d25\u3002\u5e72\u54b3\u65e0\u75f0\u3001\u54bd\u5589\u5e72\u71e5\u8005", false));
        list.add(new KnowledgeBean("\u521d\u79cb\u559d\u4ec0\u4e48\u6c64\u597d", "\u6c99\u53c2\u7389\u7af9\u7172\u732a\u8e2d\n\u3000\u3000\u6750\u6599\uff1a\u6c99\u53c260\u514b\uff0c\u7389\u7af960\u514b\uff0c\u732a\u8e2d750\u514b\uff0c\u871c\u67a34\u4e2a\n\u3000\u3000\u505a\u6cd5\uff1a\u732a\u8e2d\u5148\u201c\u98de\u6c34\u201d\uff0c\u7136\u540e\u628a\u6240\u6709\u6750\u6599\u653e\u5165\u74e6\u7172\uff0c\u5927\u706b\u7172\u6eda\u540e\uff0c\u6539\u6587\u706b\u71722\u5c0f\u65f6\u3002\n\u3000\u3000\u529f\u6548\uff1a\u6c99\u53c2\u529f\u80fd\u517b\u9634\u6e05\u80ba\u3001\u76ca\u80c3\u751f\u6d25\uff1b\u7389\u7af9\u5177\u6709\u517b\u9634\u6da6\u71e5\u3001\u9664\u70e6\u6b62\u6e34\u7684\u529f\u6548\u3002\u6545\u6b64\u6c64\u517b\u9634\u751f\u6d25\u3001\u6e05\u80ba\u6da6\u71e5\u3002\n\u3000\u3000\u592a\u5b50\u53c2\u767e\u5408\u7626\u8089\u6c64\n\u3000\u3000\u7528\u6599\uff1a\u592a\u5b50\u53c2100\u514b\uff0c\u767e\u540850\u514b\uff0c\u7f57\u6c49\u679c\u534a\u4e2a\uff0c\u7626\u8089750\u514b\u3002\n\u3000\u3000\u5236\u6cd5\uff1a\u7626\u8089\u6d17\u51c0\uff0c\u5207\u539a\u5757\uff1b\u592a\u5b50\u53c2\u3001\u767e\u5408\u3001\u7f57\u6c49\u679c\u6d17\u51c0\u3002\u7528\u6599\u653e\u5165\u7172\u5185\uff0c\u52a0\u6e05\u6c34\u9002\u91cf\uff0c\u6b66\u706b\u716e\u6eda\u540e\uff0c\u6539\u6587\u706b\u7172\u7ea62\u5c0f\u65f6\u3002\n\u3000\u3000\u529f\u6548\uff1a\u592a\u5b50\u53c2\u6027\u5e73\uff0c\u5473\u7518\u3001\u5fae\u82e6\uff0c\u529f\u80fd\u8865\u80ba\u5065\u813e\uff0c\u76ca\u6c14\u751f\u6d25\uff1b\u767e\u5408\u6027\u7518\u3001\u5fae\u5bd2\uff0c\u53ef\u6da6\u80ba\u6b62\u54b3\u3001\u6e05\u5fc3\u5b89\u795e\uff1b\u7f57\u6c49\u679c\u7518\u3001\u9178\uff0c\u6027\u51c9\uff0c\u6709\u6e05\u70ed\u51c9\u8840\u3001\u751f\u6d25\u6b62\u54b3\u3001\u6da6\u80ba\u5316\u75f0\u7b49\u529f\u6548\u3002\u6545\u6b64\u6c64\u5177\u6709\u76ca\u6c14\u751f\u6d25\u3001\u6da6\u80ba\u6b62\u54b3\u4e4b\u529f\u3002\u9002\u5b9c\u6c14\u865a\u80ba\u71e5\u800c\u89c1\u54b3\u5598\u6c14\u77ed\u3001\u53e3\u5e72\u54bd\u5e72\u3001\u54b3\u55fd\u8005\u996e\u7528\u3002\u3000\n\u3000\u3000\u83dc\u5e72\u9648\u80be\u871c\u67a3\u6c64\n\u3000\u3000\u7528\u6599\uff1a\u814a\u9e2d\u80be(\u9648\u80be)4\u4e2a\uff0c\u732a\u8e2d500\u514b\uff0c\u767d\u83dc\u5e72250\u514b\uff0c\u871c\u67a34\u4e2a\u3002\n\u3000\u3000\u5236\u6cd5\uff1a\u83dc\u5e72\u5207\u6bb5\uff1b\u814a\u9e2d\u80be\u7528\u6e29\u6c34\u6d78\u8f6f\uff0c\u5207\u4ef6\uff1b\u732a\u8e2d\u6d17\u51c0\u3002\u628a\u5168\u90e8\u7528\u6599\u653e\u5165\u74e6\u7172\u5185\uff0c\u52a0\u6c34\u9002\u91cf\uff0c\u6b66\u706b\u716e\u6cb8\u540e\uff0c\u6587\u706b\u7172\u7ea62\u5c0f\u65f6\u3002\n\u3000\u3000\u529f\u6548\uff1a\u83dc\u5e72\u80fd\u901a\u5229\u80a0\u80c3\u3001\u4e0b\u6c14\u6d88\u98df\uff1b\u9648\u80be\u529f\u6548\u6e05\u70ed\u4e0b\u6c14\uff1b\u5408\u800c\u7172\u732a\u8e2d\uff0c\u6709\u6e05\u80ba\u70ed\u3001\u795b\u75f0\u706b\u3001\u901a\u5229\u80a0\u80c3\u7684\u529f\u6548\uff0c\u9002\u7528\u4e8e\u5e72\u54b3\u65e0\u75f0\u3001\u54bd\u5e72\u53e3\u71e5\u3001\u5927\u4fbf\u5e72\u7ed3\u8005\u670d\u98df\u7528\u3002\n\u3000\u96ea\u68a8\u5357\u674f\u7626\u8089\u6c64\n\u3000\u3000\u7528\u6599\uff1a\u96ea\u68a84\u4e2a\uff0c\u5357\u674f30\u514b\uff0c\u7626\u732a750\u514b\u3002\n\u3000\u3000\u5236\u6cd5\uff1a\u7528\u6599\u540c\u65f6\u653e\u5165\u74e6\u7172\u5185\u7172\u6eda\u540e\uff0c\u6539\u6587\u706b\u71722\u5c0f\u65f6\u5373\u53ef\u3002\n\u3000\u3000\u529f\u6548\uff1a\u5357\u674f\u6027\u5fae\u6e29\uff0c\u5473\u82e6\u3001\u8f9b\uff0c\u5177\u6709\u8865\u80ba\u6da6\u71e5\u6b62\u54b3\u5598\u529f\u6548\u3002\u672c\u6c64\u5177\u6709\u751f\u6d25\u6da6\u71e5\u3001\u6b62\u54b3\u5316\u75f0\u4e4b\u529f\u3002\n\u3000\u3000\u767d\u8305\u6839\u96ea\u68a8\u732a\u80ba\u6c64\n\u3000\u3000\u7528\u6599\uff1a\u9c9c\u767d\u8305\u6839200\u514b\uff0c\u96ea\u68a84\u4e2a\uff0c\u732a\u80ba1\u526f\uff0c\u7626\u8089500\u514b\uff0c\u9648\u76ae5\u514b\u3002\n\u3000\u3000\u5236\u6cd5\uff1a\u732a\u80ba\u6d17\u51c0\uff0c\u653e\u5165\u5f00\u6c34\u4e2d\u716e5\u5206\u949f\uff1b\u96ea\u68a8\u5207\u5757\uff0c\u767d\u8305\u6839\u5207\u6bb5\uff1b\u9648\u76ae\u7528\u6c34\u6d78\u8f6f\u3002\u7528\u6599\u4e00\u9f50\u653e\u5165\u6c64\u7172\uff0c\u5148\u6b66\u706b\u7172\u6eda\u540e\uff0c\u6539\u7528\u6587\u706b\u71722\u5c0f\u65f6\u5373\u53ef\u3002\n\u3000\u3000\u529f\u6548\uff1a\u767d\u8305\u6839\u5177\u6709\u51c9\u8840\u6b62\u8840\u3001\u6e05\u70ed\u751f\u6d25\u3001\u5229\u5c3f\u901a\u6dcb\u7684\u529f\u6548\uff1b\u96ea\u68a8\u5473\u7518\u6027\u5bd2\uff0c\u5177\u751f\u6d25\u6da6\u71e5\u3001\u6e05\u70ed\u5316\u75f0\u4e4b\u529f\u6548\uff0c\u7279\u522b\u9002\u5408\u79cb\u5929\u98df\u7528\uff1b\u732a\u80ba\u5473\u7518\uff0c\u6027\u5e73\uff0c\u53ef\u8865\u80ba\u865a\uff0c\u6b62\u54b3\u55fd\u3002\u6240\u4ee5\u672c\u6c64\u5177\u6709\u6e05\u70ed\u751f\u6d25\u3001\u5316\u75f0\u6b62\u54b3\u7684\u529f\u6548\uff0c\u5c24\u9002\u7528\u4e8e\u79cb\u5b63\u8eab\u4f53\u71e5\u70ed\u3001\u6d41\u9f3b\u8840\u3001\u54b3\u55fd\uff0c\u6216\u75f0\u4e2d\u5e26\u8840\u8005\u98df\u7528\u3002", false));
        list.add(new KnowledgeBean("\u79cb\u5b63\u517b\u751f\u8001\u4eba\u8981\u6ce8\u610f\u4ec0\u4e48\uff1f", "\u9002\u5408\u79cb\u5b63\u98df\u7528\u7684\u98df\u54c1\u6709\uff1a\n\n\u767e\u5408\uff1a\u6709\u8865\u80ba\u3001\u6da6\u80ba\u3001\u6e05\u5fc3\u5b89\u795e\u3001\u6d88\u9664\u75b2\u52b3\u548c\u6da6\u71e5\u6b62\u54b3\u7684\u4f5c\u7528\u3002\n\n\u83b2\u5b50\uff1a\u65e2\u80fd\u795b\u4f59\u6691\uff0c\u53c8\u80fd\u6ecb\u8865\u5f3a\u8eab\uff0c\u662f\u79cb\u5929\u9002\u65f6\u8865\u54c1\u3002\n\n\u5c71\u836f\uff1a\u5176\u7279\u70b9\u662f\u8865\u800c\u4e0d\u6ede\uff0c\u4e0d\u70ed\u4e0d\u71e5\uff0c\u4e0d\u8bba\u7537\u5973\u8001\u5e7c\u3001\u6709\u75c5\u65e0\u75c5\u3001\u4f53\u5065\u4f53\u5f31\uff0c\u90fd\u9002\u5408\u98df\u7528\u3002\n\n\u767d\u6241\u8c46\uff1a\u521d\u79cb\uff0c\u7528\u767d\u6241\u8c46\u716e\u7ca5\u6216\u714e\u6c64\u670d\uff0c\u53ef\u6d88\u4f59\u6691\u3001\u5316\u6691\u6e7f\u3001\u5065\u813e\u80c3\u3001\u589e\u98df\u6b32\u3002\n\n\u85d5\uff1a\u751f\u85d5\uff0c\u80fd\u6e05\u70ed\u751f\u6d25\u6b62\u6e34\uff1b\u719f\u85d5\u80fd\u5065\u813e\u5f00\u80c3\u76ca\u8840\u3002\u6545\u6709\u201c\u6691\u5929\u5b9c\u751f\u85d5\uff0c\u79cb\u51c9\u5b9c\u719f\u85d5\uff0c\u751f\u98df\u5b9c\u9c9c\u5ae9\uff0c\u719f\u98df\u5b9c\u58ee\u8001\u201d\u7684\u8bf4\u6cd5\u3002\n\n\u9ec4\u9cdd\uff1a\u5165\u79cb\u98df\u9cdd\uff0c\u4e0d\u4f46\u8865\u76ca\u529b\u5f3a\uff0c\u5bf9\u4eba\u4f53\u8840\u7cd6\u8fd8\u6709\u4e00\u5b9a\u7684\u8c03\u8282\u4f5c\u7528\uff0c\u70e7\u9cdd\u6bb5\u3001\u6e05\u7096\u3001\u7092\u9cdd\u4e1d\u3001\u9ec4\u9cdd\u7ca5\u7b49\uff0c\u5747\u53ef\u3002\n\n\u86c7\u8089\uff1a\u5728\u9a70\u540d\u5357\u56fd\u7684\u83dc\u80b4\u4e2d\uff0c\u79cb\u5929\u7684\u80a5\u86c7\u6700\u53d7\u6b22\u8fce\u3002\u86c7\u8089\u86cb\u767d\u8d28\u542b\u91cf\u9ad8\uff0c\u8425\u517b\u4e30\u5bcc\uff0c\u6709\u8f7b\u8eab\u8010\u8001\u3001\u5ef6\u5e74\u76ca\u5bff\u7684\u529f\u6548\u3002\n\n\u6817\u5b50\uff1a\u6709\u5065\u813e\u517b\u80c3\u3001\u8865\u80be\u5f3a\u9aa8\u7684\u4f5c\u7528\u3002\n\n\u80e1\u6843\uff1a\u80fd\u8865\u80be\u56fa\u7cbe\u3001\u6e29\u80ba\u5b9a\u5598\uff0c\u53c8\u80fd\u76ca\u6c14\u517b\u8840\u3001\u6da6\u71e5\u6da6\u80a0\u3002\n\n\u82b1\u751f\uff1a\u6df1\u79cb\u540e\u82b1\u751f\u6210\u719f\uff0c\u7528\u9c9c\u82b1\u751f\u4ec1\uff0c\u6216\u751f\u7814\u51b2\u6c64\u670d\uff0c\u6216\u6c34\u716e\u714e\u670d\uff0c\u4e0d\u5b9c\u7092\u5403\u3002\n\n\u7ea2\u67a3\uff1a\u79cb\u98df\u7ea2\u67a3\uff0c\u662f\u6ecb\u9634\u6da6\u71e5\u3001\u76ca\u80ba\u8865\u6c14\u7684\u6e05\u8865\u98df\u54c1\uff0c\u5982\u80fd\u4e0e\u94f6\u8033\u3001\u767e\u5408\u3001\u5c71\u836f\u5171\u540c\u7168\u98df\uff0c\u6548\u679c\u66f4\u597d\u3002\n\n\u6b64\u5916\uff0c\u79cb\u5b63\u8fd8\u9002\u5408\u98df\u7528\u68a8\u3001\u8378\u8360\u3001\u6d77\u86f0\u3001\u80e1\u841d\u535c\u3001\u8360\u83dc\u3001\u5e73\u83c7\u3001\u6d77\u5e26\u3001\u756a\u8304\u3001\u5154\u8089\uff0c\u8fdb\u8865\u5219\u9002\u5b9c\u98df\u7528\u9ec4\u82aa\u3001\u4eba\u53c2\u3001\u6c99\u53c2\u3001\u67b8\u675e\u5b50\u3001\u4f55\u9996\u4e4c\u7b49\u3002", false));
        list.add(new KnowledgeBean("\u5929\u51b7\u4e86\u4ec0\u4e48\u6c64\u597d", "\u51ac\u5b63\u5230\u6765\uff0c\u6c14\u5019\u7531\u70ed\u8f6c\u51c9\uff0c\u7a7a\u6c14\u4e2d\u6c34\u5206\u51cf\u5c11\uff0c\u4eba\u4f53\u4f1a\u4ea7\u751f\u7531\u4e8e\u5e72\u71e5\u5f15\u8d77\u7684\u4e00\u7cfb\u5217\u751f\u7406\u53d8\u5316\uff0c\u4e3b\u8981\u8868\u73b0\u4e3a\u53e3\u6e34\u54bd\u5e72\u3001\u58f0\u54d1\u5e72\u54b3\u3001\u76ae\u80a4\u5e72\u71e5\u7b49\u3002\u7956\u56fd\u533b\u5b66\u5386\u6765\u5021\u5bfc\u4ee5\u996e\u98df\u8c03\u517b\u6765\u62b5\u5fa1\u201c\u71e5\u6c14\u201d\uff0c\u6709\u201c\u71e5\u5219\u6da6\u4e4b\u201d\u7684\u517b\u751f\u7406\u8bba\u3002\u5b9e\u8df5\u8bc1\u660e\uff0c\u79cb\u5929\u591a\u559d\u4e9b\u6ecb\u9634\u6da6\u71e5\u7684\u6c64\u6c34\u662f\u5341\u5206\u6709\u76ca\u7684\uff01\u767d\u8305\u6839\u96ea\u68a8\u732a\u80ba\u6c64\u7528\u6599\uff1a\u9c9c\u767d\u8305\u6839200\u514b\uff0c\u96ea\u68a82\u4e2a\uff0c\u732a\u80ba1\u526f\uff0c\u9648\u76ae5\u514b\u3002\u5236\u6cd5\uff1a\u732a\u80ba\u6d17\u51c0\u5207\u5757\uff0c\u653e\u5165\u5f00\u6c34\u4e2d\u716e5\u5206\u949f\uff0c\u635e\u8d77\u51b2\u6d17\u5e72\u51c0\uff1b\u96ea\u68a8\u5207\u5757\uff0c\u53bb\u5fc3\u548c\u6838\uff1b\u767d\u8305\u6839\u5207\u77ed\u3002\u9648\u76ae\u7528\u6c34\u6d78\u8f6f\uff0c\u4e0e\u732a\u80ba\u3001\u96ea\u68a8\u3001\u767d\u8305\u6839\u4e00\u9f50\u7172\uff0c\u7528\u6587\u706b\u71722\u5c0f\u65f6\u5373\u53ef\u3002\u529f\u7528\uff1a\u6e05\u70ed\u6da6\u80ba\u3001\u5316\u75f0\u6b62\u54b3\u3001\u51c9\u8840\u3001\u52a9\u6d88\u5316\u3002\u7528\u4e8e\u79cb\u5b63\u8eab\u4f53\u71e5\u70ed\u3001\u6d41\u9f3b\u8840\u3001\u54b3\u55fd\uff0c\u6216\u5e72\u54b3\u65e0\u75f0\uff0c\u6216\u75f0\u4e2d\u5e26\u8840\u3001\u75f0\u7a20\u9ec4\u6d53\u3001\u5589\u75db\u3001\u58f0\u97f3\u5636\u54d1\u3001\u5507\u820c\u5e72\u71e5\u3001\u4fbf\u79d8\u3002\u53c8\u9002\u5b9c\u809d\u708e\u3001\u809d\u786c\u5316\u3001\u6c14\u7ba1\u708e\u53ca\u80ba\u708e\u60a3\u8005\u996e\u7528\u3002\u96ea\u68a8\u5357\u674f\u7626\u8089\u6c64\u7528\u6599\uff1a\u9c9c\u96ea\u68a8\u4e00\u53ea\uff0c\u5357\u674f\u4ec1\u3001\u7626\u732a\u8089\u5404\u9002\u91cf\u3002\u5236\u6cd5\uff1a\u96ea\u68a8\u53bb\u76ae\uff0c\u4e0e\u5357\u674f\u4ec1\u3001\u7626\u732a\u8089\u540c\u71722\u5c0f\u65f6\u5373\u53ef\u996e\u7528\u3002\u529f\u7528\uff1a\u672c\u6c64\u529f\u80fd\u6da6\u80ba\u3001\u751f\u6d25\u3001\u6e05\u70ed\u3001\u5316\u75f0\u3001\u6b62\u54b3\u6da6\u71e5\u3002\u5ddd\u8d1d\u82f9\u679c\u996e\u7528\u6599\uff1a\u4e0a\u597d\u82f9\u679c\u4e00\u53ea\uff0c\u5ddd\u8d1d\u672b\u7ea610\u514b\uff0c\u8702\u871c\u9002\u91cf\u3002\u5236\u6cd5\uff1a\u82f9\u679c\u5e73\u5207\u76d6\uff0c\u6316\u7a7a\u5fc3\uff0c\u653e\u5165\u5ddd\u8d1d\u672b10\u514b\uff0c\u8702\u871c\u9002\u91cf\uff0c\u5c06\u76d6\u76d6\u597d\uff0c\u7528\u7259\u7b7e\u56fa\u5b9a\uff0c\u9694\u6c34\u70962\u5c0f\u65f6\uff0c\u6c64\u6e23\u540c\u5403\u3002\u529f\u7528\uff1a\u6da6\u80ba\u3001\u9664\u75f0\u3001\u6b62\u54b3\uff0c\u7528\u4e8e\u54b3\u55fd\u75f0\u591a\uff0c\u54bd\u5e72\u53e3\u6e34\u3002\u83dc\u5e72\u9e2d\u80be\u871c\u67a3\u6c64\u7528\u6599\uff1a\u814a\u9e2d\u80be4\u4e2a\uff0c\u732a\u7626\u8089100\u514b\uff0c\u767d\u83dc\u5e72250\u514b\uff0c\u871c\u67a35\u4e2a\u3002\u5236\u6cd5\uff1a\u767d\u83dc\u5e72\u7528\u6e05\u6c34\u6d78\u8f6f\uff0c\u5207\u6bb5\uff1b\u814a\u9e2d\u80be\u7528\u6e29\u6c34\u6d78\u8f6f\uff0c\u5207\u4ef6\uff1b\u732a\u7626\u8089\u6d17\u51c0\u3002\u628a\u5168\u90e8\u7528\u6599\u653e\u5165\u9505\u5185\uff0c\u52a0\u6c34\u9002\u91cf\uff0c\u6b66\u706b\u716e\u6cb8\u540e\uff0c\u6587\u706b\u71722\u20143\u5c0f\u65f6\uff0c\u8c03\u5473\u98df\u7528\u3002\u529f\u7528\uff1a\u6e05\u71e5\u6da6\u80ba\uff0c\u6b62\u54b3\u751f\u6d25\uff0c\u7528\u4e8e\u5e72\u54b3\u65e0\u75f0\u3001\u54bd\u5589\u5e72\u71e5\u3001\u53e3\u6e34\u6b32\u996e\u3002\u592a\u5b50\u53c2\u767e\u5408\u7626\u8089\u6c64\u7528\u6599\uff1a\u592a\u5b50\u53c2100\u514b\uff0c\u767e\u540850\u514b\uff0c\u7f57\u6c49\u679c\u534a\u4e2a\uff0c\u732a\u7626\u8089150\u514b\u3002\u5236\u6cd5\uff1a\u732a\u7626\u8089\u539f\u5757\u6d17\u51c0\uff0c\u592a\u5b50\u53c2\u3001\u767e\u5408\u3001\u7f57\u6c49\u679c\u6d17\u51c0\uff0c\u653e\u5165\u9505\u5185\uff0c\u52a0\u6e05\u6c34\u9002\u91cf\uff0c\u6b66\u706b\u716e\u6eda\u540e\uff0c\u653e\u5165\u7626\u8089\uff0c\u6539\u6587\u706b\u71721\u20142\u5c0f\u65f6\uff0c\u8c03\u5473\u98df\u7528\u3002\u529f\u7528\uff1a\u6e05\u6da6\u80ba\u71e5\uff0c\u76ca\u80ba\u751f\u6d25\u3002\u9002\u5408\u6c14\u865a\u80ba\u71e5\u3001\u54b3\u5598\u6c14\u77ed\u3001\u53e3\u5e72\u6e34\u996e\u3001\u71e5\u70ed\u4f24\u80ba\u800c\u54b3\u55fd\u54bd\u5e72\u8005\u996e\u7528\u3002", false));
        // Runs after all ten adds, so the adapter gets the complete list at once rather than one
        // entry at a time.
        adpter.SubmitData(list);

        // All native-ad work below depends on this check. When it fails, mATNative stays null, and
        // onDestroy's null guard skips detaching its listeners.
        if (LCAppcation.getInstance().isShowAd(4)) {
            // Must come before loadYsAd and isYsAdReady, which call methods on mATNative without a
            // null check.
            initATNativeAd(LCAppcation.naviteAdId);
            int width;
            // A view reports width 0 before it has been laid out. In that case the screen width in
            // pixels is used instead, so the request never asks for a zero-sized ad.
            if (mATNativeView.getWidth() != 0) {
                width = mATNativeView.getWidth();
            } else {
                width = getResources().getDisplayMetrics().widthPixels;
            }
            // Height is three quarters of width, with integer division truncating. With the
            // container not yet measured on a 1080 px wide screen, width is 1080 and height is
            // 1080 * 3 / 4 = 810. For 1081 it is 3243 / 4 = 810 as well.
            int height = width * 3 / 4;
            // Puts the size into the loader's local extras and starts the request. The outcome
            // arrives later on the listener set in initATNativeAd, so readiness is checked again
            // after a delay below rather than immediately.
            loadYsAd(width, height);
            isYsAdReady();

            // After 2000 ms the cache is checked again, and the ad is shown only if one is ready.
            inactivityHandler.postDelayed(() -> {
                // Enters the same scenario id that getYsATShowConfig sets on the show config used
                // by getNativeAd. The entry is made whether or not an ad turns out to be ready.
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");

                // If nothing is cached after the 2000 ms wait, nothing further is scheduled from
                // here, and the native ad is not attempted again during this fragment's life.
                if (isYsAdReady()) {
                    showYsAd();
                }
            }, 2000);
        }
    }

    /**
     * Flips the flag of the tapped entry and hands the list and that index back to the adapter.
     */
    @Override
    public void onKnowledgeClick(int position) {
        // Changes the entry in place: a row added with true becomes false and a second tap turns
        // it back. position must be a valid index into list, or get throws
        // IndexOutOfBoundsException.
        list.get(position).setTag(!list.get(position).getTag());
        // Passes the whole shared list together with the changed index.
        adpter.SubmitItemData(list, position);
    }

    @Override
    public void onResume() {
        // mNativeAd is null until showYsAd succeeds and again after destroyAd, so the resume
        // forward is skipped in those states.
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
        // The ad's onResume is forwarded before the fragment's own, and the countdown starts after
        // both.
        super.onResume();
        // Starts a new 20 s countdown each time the fragment returns to the foreground. Any
        // countdown still pending is dropped first.
        resetInactivityTimer();
    }

    @Override
    public void onPause() {
        if (mNativeAd != null) {
            // Forwarded only while an ad is held, matching the guard in onResume.
            mNativeAd.onPause();
        }
        super.onPause();
        // Cancels the pending countdown so no interstitial is started while the fragment is
        // paused. A 2000 ms follow-up already posted by a countdown that ran is a different
        // Runnable, and only onDestroy removes it.
        stopInactivityTimer();
        // Clears the gate so the countdown started by the next onResume may go on.
        isShow = false;
    }

    /**
     * Restarts the countdown from zero: after this call the interstitial attempt comes 20 s later,
     * not earlier.
     */
    private void resetInactivityTimer() {
        // Removing first keeps at most one countdown pending. Two onResume calls 5 s apart leave a
        // single run, 20 s after the second call, not two runs.
        inactivityHandler.removeCallbacks(inactivityRunnable);
        // The delay is 20000 ms, that is 20 s of the fragment staying resumed.
        inactivityHandler.postDelayed(inactivityRunnable, 20000);
    }

    private void stopInactivityTimer() {
        // removeCallbacks drops only pending posts of this exact Runnable instance. The 2000 ms
        // lambdas posted on the same handler are left alone.
        inactivityHandler.removeCallbacks(inactivityRunnable);
    }

    /**
     * Runs once per countdown and does not post itself again, so at most one interstitial attempt
     * follows each onResume. Each run that passes the gate creates a fresh ATInterstitial in
     * mInterstitialAd and registers the placement for auto-loading again.
     */
    protected Runnable inactivityRunnable = new Runnable() {
        @Override
        public void run() {
            // 页面停留超过20秒后加载并展示插屏广告
            if (!isShow && LCAppcation.getInstance().isShowAd(2)) {
                // Overwrites mInterstitialAd with a new instance on every passing run. The delayed
                // check below reads the field when it fires, so it sees whichever instance was set
                // last.
                cpInitInterstitialAd();
                // Registers the placement with auto-load and records it in
                // mCpAutoLoadPlacementIdMap, so that onDestroy can unregister it.
                cpInitAutoLoad();

                isCpAdReady();
                // The 2000 ms wait gives the auto-load started just above time before readiness is
                // checked.
                inactivityHandler.postDelayed(() -> {
                    // Enters the same scenario id that getCpATShowConfig puts into the show config
                    // used by cpShowAd.
                    ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                    // Readiness is read from the instance built by cpInitInterstitialAd, while the
                    // show itself goes through ATInterstitialAutoAd in cpShowAd. If the check is
                    // false, nothing is retried until the next resume's countdown.
                    if (mInterstitialAd.isAdReady()) {
                        cpShowAd();
                    }
                }, 2000);
            }
        }
    };

    @Override
    public void onDestroy() {
        // The handler and ad objects are torn down after the base class's onDestroy has run.
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler: the countdown
        // and both 2000 ms lambdas. None of them can then run after the fragment is destroyed.
        inactivityHandler.removeCallbacksAndMessages(null);
        // Destroys the shown native ad, if any, and empties and hides its container.
        destroyAd();

        // mATNative is null when the check in initData failed, so its listeners are detached only
        // when it exists.
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }

        // Unregisters each placement id that cpInitAutoLoad added. Map keys are unique, so an id
        // registered on several countdown runs is removed once. The loop only reads entries and
        // leaves the map itself unchanged.
        Iterator<Map.Entry<String, Boolean>> iterator = mCpAutoLoadPlacementIdMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> modelEntry = iterator.next();
            ATInterstitialAutoAd.removePlacementId(modelEntry.getKey());
        }

        // mInterstitialAd stays null when no countdown ever passed its gate, so its listeners are
        // cleared only when it exists.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
    }

    //Interstitial
    private ATInterstitial mInterstitialAd;

    /**
     * Builds the interstitial for the configured placement. It attaches BaseActivity's revenue and
     * source-status listeners and an event listener whose callbacks only log. getActivity()
     * supplies the context, and it returns null once the fragment is detached.
     */
    private void cpInitInterstitialAd() {
        mInterstitialAd = new ATInterstitial(getActivity(), LCAppcation.interstitialAdId);
        mInterstitialAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        // Every callback in this listener only writes a log line. Load failures are logged with
        // full error info but not retried, and mInterstitialAd is left as it is.
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Only logs. Readiness is polled separately in inactivityRunnable, so a failure
                // shows up there as isAdReady returning false.
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + atAdInfo.toString());

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdShow:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClose:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });

        // Set after the event listener. onDestroy clears this listener together with the download,
        // event and multiple-loaded listeners.
        mInterstitialAd.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * Starts interstitial auto-load with cpAutoLoadListener and then adds the placement. The id is
     * recorded in the map before addPlacementId is called.
     */
    private void cpInitAutoLoad() {
        ATInterstitialAutoAd.init(getActivity(), null, cpAutoLoadListener);
        String placementId = LCAppcation.interstitialAdId;
        // Putting the same id again only overwrites its true value, so repeated countdown runs
        // never create duplicate entries.
        mCpAutoLoadPlacementIdMap.put(placementId, true);
        // The id added here is the one onDestroy later passes to removePlacementId.
        ATInterstitialAutoAd.addPlacementId(placementId);
    }

    /**
     * Records each placement id handed to auto-load so onDestroy can unregister it. Every value is
     * true, and only the keys are ever read.
     */
    private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();

    /**
     * Auto-load results are only logged here. Whether an ad is ready is instead polled in the
     * delayed check that inactivityRunnable posts.
     */
    private final ATInterstitialAutoLoadListener cpAutoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };

    /**
     * The event listener passed to ATInterstitialAutoAd.show in cpShowAd. Its callbacks log, and
     * the show callback also reports the ad info.
     */
    private final ATInterstitialAutoEventListener cpAutoEventListener = new ATInterstitialAutoEventListener() {

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            // Besides logging, a shown interstitial is reported through MainActivity.reportInfo,
            // as a native impression is in showYsAd.
            MainActivity.reportInfo(entity);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError error) {
            Log.i(TAG, "onInterstitialAdVideoError:" + error.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + atAdInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + atAdInfo.toString());
        }
    };

    /**
     * The scenario id matches the one entered in inactivityRunnable's delayed check. The custom
     * ext string is passed to the builder unchanged.
     */
    private ATShowConfig getCpATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Calls SDKUtil.initSDK before the null check, so that call happens even when no load follows.
     * It then loads with the instance made by cpInitInterstitialAd and returns early while none
     * exists.
     */
    private void cpLoadAd() {
        SDKUtil.initSDK(getActivity());

        if (mInterstitialAd == null) {
            return;
        }


        // The local extras map stays empty, so load is given no extra values.
        HashMap<String, Object> localMap = new HashMap<String, Object>();

        // Renderer and extras are both set before load is called, the last step.
        mInterstitialAd.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(getActivity()));
        mInterstitialAd.setLocalExtra(localMap);
        mInterstitialAd.load();
    }

    private void isCpAdReady() {
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    private void cpShowAd() {
        // Shows through the auto-load API with the scenario config and cpAutoEventListener. A new
        // revenue listener instance is created for each show.
        ATInterstitialAutoAd.show(getActivity(), LCAppcation.interstitialAdId, getCpATShowConfig(), cpAutoEventListener, new BaseActivity.AdRevenueListenerImpl());
    }

    //Native

    private ATNativeView mATNativeView;
    /**
     * The self-render layout used for non-express ads. showYsAd binds the ad material into it and
     * passes it to renderAdContainer as the container's content.
     */
    private View mSelfRenderView;
    /**
     * Created once in initATNativeAd. It stays null if the check in initData failed, and then
     * loadYsAd, isYsAdReady and showYsAd must not be called.
     */
    private ATNative mATNative;
    /**
     * The ad currently shown. It is non-null only between a successful showYsAd and destroyAd, and
     * showYsAd destroys any previous one before replacing it.
     */
    private NativeAd mNativeAd;

    /**
     * The scenario id matches the one entered in initData's delayed check before getNativeAd is
     * called with this config.
     */
    private ATShowConfig getYsATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Called when the ad's close button is used. It tears the ad down the same way onDestroy does.
     */
    private void exitNativePanel() {
        destroyAd();

    }

    /**
     * Does nothing when mNativeAd is null. Because the field is nulled after destory, a second
     * call also does nothing.
     */
    public void destroyAd() {

        if (mNativeAd != null) {
            // The container is emptied and hidden before the ad object is released.
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);

            mNativeAd.destory();
            // Nulling the field makes later onResume, onPause and destroyAd calls skip the ad.
            mNativeAd = null;
        }

    }

    /**
     * Creates the loader for the given placement. Load success and failure only go to
     * printLogOnUI, so nothing here shows an ad; showing depends on the timed check in initData.
     */
    private void initATNativeAd(String placementId) {
        mATNative = new ATNative(getActivity(), placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail...：" + adError.getFullErrorInfo());
            }

        });
        // The source-status listener set here is cleared in onDestroy along with the other
        // listeners.
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());

    }

    /**
     * Requires initATNativeAd to have run first. The size goes into local extras under key_width
     * and key_height before makeAdRequest, so the request carries the size from initData, for
     * example 1080 by 810.
     */
    private void loadYsAd(int width, int height) {
        SDKUtil.initSDK(getActivity());

        // Goes through printLogOnUI like the other status messages.
        printLogOnUI(getString(R.string.anythink_ad_status_loading));
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
    }

    private boolean isYsAdReady() {
        // The result comes from checkAdStatus alone. The cache list fetched below is read only for
        // logging and does not change it.
        boolean isReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isReady);
        List<ATAdInfo> models = mATNative.checkValidAdCaches();
        // A null cache list is logged as size 0, and the detail loop is skipped.
        Log.i(TAG, "Valid Cahce size:" + (models != null ? models.size() : 0));
        if (models != null) {
            for (ATAdInfo adInfo : models) {
                Log.i(TAG, "\nCahce detail:" + adInfo.toString());
            }
        }
        // Returns the checkAdStatus value even when the logged cache size is 0.
        return isReady;
    }

    private void showYsAd() {

        // Takes a cached ad with the native scenario config. A null result means nothing is
        // cached: the method returns early and leaves any ad already shown in place.
        NativeAd ad = mATNative.getNativeAd(getYsATShowConfig());
        if (ad == null) {
            printLogOnUI("this placement no cache!");
            return;
        }
        // Releases the previous ad before the field is overwritten, so only one NativeAd is held
        // at a time.
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
        mNativeAd = ad;

        // Revenue, event, dislike and download listeners are all set on the ad before
        // renderAdContainer and prepare are called.
        ad.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());

        ad.setNativeEventListener(new ATNativeEventExListener() {

            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isSuccess) {
                printLogOnUI("onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                printLogOnUI("native ad onAdImpressed:\n" + atAdInfo.toString());
                // An impression is reported through MainActivity.reportInfo besides the log line,
                // as the interstitial show callback does.
                MainActivity.reportInfo(atAdInfo);
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                printLogOnUI("native ad onAdClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                printLogOnUI("onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                printLogOnUI("onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                printLogOnUI("onAdVideoProgress");
            }
        });

        ad.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                printLogOnUI("native ad onAdCloseButtonClick");

                // Closing removes the ad and hides the container. No replacement is requested.
                exitNativePanel();
            }

        });

        // Clears views from an earlier ad so the new render is not added on top of them.
        mATNativeView.removeAllViews();

        // Declared outside the try so the CTA check and prepare below can still use it after the
        // block.
        ATNativePrepareInfo nativePrepareInfo = null;

        try {
            // An ATNativePrepareExInfo is held in a variable of type ATNativePrepareInfo. Only the
            // self-render branch passes it to bindSelfRenderView, but both branches later pass it
            // to prepare.
            nativePrepareInfo = new ATNativePrepareExInfo();

            // express ads render themselves; others are bound to the self-render view
            if (ad.isNativeExpress()) {
                // Express ads are rendered into the container with no self-render view and are not
                // bound.
                ad.renderAdContainer(mATNativeView, null);
            } else {
                // Binds the ad's material into mSelfRenderView together with nativePrepareInfo.
                // The same view is then passed to renderAdContainer.
                SelfRenderViewUtil.bindSelfRenderView(getActivity(), ad.getAdMaterial(), mSelfRenderView, nativePrepareInfo);

                ad.renderAdContainer(mATNativeView, mSelfRenderView);

            }

        } catch (Exception e) {
            // Exceptions from rendering are printed, and execution goes on to the CTA setup and to
            // prepare.
            e.printStackTrace();
        }

        //set CTA, use text view to show download progress in download case
        if (!ad.isNativeExpress() && ad.getAdMaterial().getNativeAdInteractionType() == 1) {
            // Download-label handling applies only to non-express ads whose interaction type
            // equals 1 and whose CTA view is a TextView. Otherwise no download listener is set.
            if (nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();
                // Each callback posts its label change to the CTA view, so the text follows the
                // download state. Start and update set the same label, while pause, finish,
                // failure and install each set their own.
                ad.setAdDownloadListener(new ATAppDownloadListener() {
                    @Override
                    public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        // TextView changes must happen on the main thread, so the update is posted
                        // to the CTA view, which needs no activity.
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Start and every update set this same text, so repeated progress
                                // callbacks rewrite identical text.
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Same label as on start. Only the logged byte counts differ
                                // between updates.
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                // A paused download gets a label different from the one set on
                                // start and update.
                                ctaTextView.setText("恢复下载");
                                printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Finish has no current-bytes argument, so only the total and the
                                // app name are logged.
                                ctaTextView.setText("立即安装");
                                printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                // A failure sets its own label rather than keeping the last
                                // progress text.
                                ctaTextView.setText("开始下载");
                                printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Installing sets the final label. No later callback here changes
                                // it.
                                ctaTextView.setText("打开应用");
                                printLogOnUI("onInstalled appName:" + appName);
                            }
                        });
                    }
                });
            }

        }

        // Receives the container and the prepare info. For express ads that info was never passed
        // to bindSelfRenderView.
        ad.prepare(mATNativeView, nativePrepareInfo);
        // The container is made visible only after prepare. destroyAd is the only other place that
        // changes its visibility, hiding it.
        mATNativeView.setVisibility(View.VISIBLE);

    }

    /**
     * The body is empty, so every call in this class does nothing unless a subclass overrides the
     * method. Messages passed here, including native load failures, are not logged anywhere.
     */
    protected void printLogOnUI(String message) {
    }

}
