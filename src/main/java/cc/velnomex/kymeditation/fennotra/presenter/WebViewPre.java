/*
 * Finds report ids in a web page URL, fetches each report through CommunityModel, and opens a
 * share dialog built from the report's exam data. getShareData splits the URL, filters the
 * segments whose key is id, and starts one report request per matching segment; isH5 chooses
 * between two report endpoints. Each response goes to onShowShareDialog, which offers two share
 * targets via ShareUtils. The activity passed in supplies the fragment manager for the dialog and
 * the context for sharing, and the listener is handed to every report request.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.UserReportBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.rxs.observers.MyObserver;

import com.dalnotra.kotlin.commom.Constant;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

public class WebViewPre {
    private final FragmentActivity act;
    private final NetControl.TaskListener listener;
    private final CommunityModel communityModel;

    public WebViewPre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        communityModel = new CommunityModel();
    }

    /**
     * Returns without showing anything when no activity is held. Otherwise it shows a dialog for
     * url that closes on an outside touch.
     */
    protected void onShowShareDialog(final String title, final String desc, final String thumb, final String url) {
        if (null == act)
            return;
        ShareDialog.create(act.getSupportFragmentManager())
                .setShareUrl(url)
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onShareWeChat() {
                        // WeChat sharing passes false as the second doShare argument, while the
                        // timeline option below passes true; title, desc, thumb and url are the
                        // same for both.
                        ShareUtils.doShare(act, false, title, desc, thumb, url);
                    }

                    @Override
                    public void onShareTimeLine() {
                        ShareUtils.doShare(act, true, title, desc, thumb, url);
                    }
                })
                .show();
    }

    /**
     * Each "&" segment whose key is exactly "id" starts its own report request. For "r?id=5&uid=7",
     * only "r?id=5" matches, so one request is made, with id "5".
     */
    public void getShareData(final String url, boolean isH5) {
        JLog.d("url>>>" + url);
        // Splitting on "&" gives query segments; the first one still carries the path, e.g.
        // "r?id=5&uid=7" gives "r?id=5" and "uid=7".
        String[] splits = url.split("&");
        if (splits != null)
            Observable.fromArray(splits)
                    .compose(CUtils.applySchedulers())
                    .filter(new Predicate<String>() {
                        @Override
                        public boolean test(String s) throws Exception {
                            // The key must be exactly "id", at the segment start or right after "?",
                            // so keys that merely end in "id" do not pass.
                            return s.startsWith("id=") || s.contains("?id=");
                        }
                    })
                    .subscribe(new MyObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            // The value is element 1 of the "=" split: "r?id=5" gives "5", and
                            // "id=5=6" also gives "5". A segment with no value after "=" makes no
                            // request.
                            String[] split = s.split("=");
                            if (split != null && split.length > 1) {
                                String id = split[1];
                                // The two branches differ only in the endpoint called; their
                                // responses are handled identically.
                                if (isH5) {
                                    communityModel.getReportH5(id)
                                            .subscribe(new NetObserver<UserReportBean>(listener, true) {
                                                @Override
                                                public void onComplete(UserReportBean bean) {
                                                    super.onComplete(bean);
                                                    // The share link is the H5 host plus
                                                    // "examReportShare/", the result token and
                                                    // "?type=token", so token "abc" gives host +
                                                    // "examReportShare/abc?type=token". The exam's
                                                    // title, summary and image fill the rest of the
                                                    // dialog.
                                                    UserReportBean.ResultBean.ExamBean exam = bean.getResult().getExam();
                                                    onShowShareDialog(exam.getTitle(), exam.getSummary(), exam.getOperation_img_show(),
                                                            Constant.INSTANCE.getH5_HOST() + "examReportShare/" + bean.getResult().getToken() + "?type=token");
                                                }
                                            });
                                } else {
                                    communityModel.getReport(id)
                                            .subscribe(new NetObserver<UserReportBean>(listener, true) {
                                                @Override
                                                public void onComplete(UserReportBean bean) {
                                                    super.onComplete(bean);
                                                    // Builds the same dialog and link as the H5 branch,
                                                    // from this endpoint's response.
                                                    UserReportBean.ResultBean.ExamBean exam = bean.getResult().getExam();
                                                    onShowShareDialog(exam.getTitle(), exam.getSummary(), exam.getOperation_img_show(),
                                                            Constant.INSTANCE.getH5_HOST() + "examReportShare/" + bean.getResult().getToken() + "?type=token");
                                                }
                                            });
                                }

                            }
                        }
                    });
    }
}
