/*
 * Presenter behind the post and diary editor: it loads details, shows the permission and exit
 * dialogs, and publishes a SendTopicBody. Publishing runs send, then onUploadImageSingle and
 * uploadImage for each local image, then the upload listener, then sendTopic. The four picture
 * lists, picArr and body are shared state across those callbacks, so one publish has to finish
 * before send is called again. The upload service is created on a background worker started from
 * the constructor, and uploads depend on it being ready; addType, set by setAddType, picks the
 * permission dialog and the refresh event that follows a publish.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Intent;
import android.text.TextUtils;

import cc.velnomex.kymeditation.business.helper.DialogHelper;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import com.dalnotra.kotlin.commom.enums.EDynamicBizType;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IAddDynamicView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DynamicDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicBody;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicSuccessBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.widgets.ListSelDialog;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class AddDynamicPre extends BasePresenter<IAddDynamicView> {

  private UploadImgHelper uploadImgHelper;
  private KyOssService ossService;
  /**
   * Core size 0, at most one thread and an unbounded queue, so queued tasks run one after another
   * on a single background thread; here it only carries the upload-service initialisation.
   */
  private final ExecutorService executorService =
      new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
  /**
   * Remote image URLs are kept as they are; once uploads finish, the uploaded URLs are appended
   * here and this list becomes the body's image list.
   */
  private final List<String> picsHttp = new ArrayList<>();
  /**
   * Local paths still to upload, in picking order; an entry is swapped for its compressed copy's
   * path when compression happens, and its index decides where the uploaded URL lands in picArr.
   */
  private final List<String> picsFile = new ArrayList<>();
  /**
   * Uploaded URLs in arrival order, used only as a counter that shows when every local file has
   * come back.
   */
  private final List<String> picsAdd = new ArrayList<>();
  /**
   * Temporary compressed files to delete after the topic is sent.
   */
  private final List<String> picsCompress = new ArrayList<>();
  /**
   * Uploaded URLs slotted at the same indexes as picsFile, so the final image order follows
   * picking order, not upload completion; send resets it to null and the first success sizes it.
   */
  private String[] picArr;
  /**
   * Body from the latest send call, kept so the upload callback can attach the image URLs and
   * publish it.
   */
  private SendTopicBody body;
  private final CommunityModel communityModel = new CommunityModel();
  private final CommunityModel model;
  private final AddDynamicAct act;
  private final NetControl.TaskListener listener;
  private ListSelDialog selDialog;
  private ListSelDialog selSaveOutDialog;
  /**
   * When true, a fetched dynamic detail leads to the home recommend screen instead of closing the
   * editor.
   */
  private boolean isSpace = false;
  private int addType; // 1-新建话题帖子  2-新建日记

  // 是否跳转到关注好友
  boolean toHome=false;

  /**
   * The upload service starts initialising as soon as the presenter exists, not at publish time.
   */
  public AddDynamicPre(AddDynamicAct act, NetControl.TaskListener listener) {
    this.act = act;
    this.listener = listener;
    model = new CommunityModel();
    initOssService();
  }

  public void setAddType(int addType) {
    this.addType = addType;
  }

  public void getTopicDetail(String topicId) {
    model
        .getDynamicDetail(topicId)
        .subscribe(
            new NetObserver<DynamicDetailBean>(listener) {
              @Override
              public void onComplete(DynamicDetailBean result) {
                super.onComplete(result);
                if (result == null) {
                  return;
                }
                // The inner result goes to setUI without its own null check; only a null response
                // is dropped.
                pre.get().setUI(result.getResult());
              }
            });
  }

  public void getNewUser() {
    communityModel
        .getNewUser()
        .subscribe(
            new NetObserver<NewUserBean>(listener, false) {
              @Override
              public void onComplete(NewUserBean result) {
                super.onComplete(result);
                if (result == null) {
                  return;
                }
                // The inner result of the new-user request goes to the view's getNewSubject.
                pre.get().getNewSubject(result.getResult());
              }
            });
  }

  /** 初始化图片上传服务 */
  public void initOssService() {
    // The upload helper is a shared instance; only the creation of the upload service goes to the
    // background thread.
    uploadImgHelper = UploadImgHelper.getInstance();
    executorService.execute(
        new Runnable() {
          @Override
          public void run() {
            // Assigned on the worker thread; uploadImage hands this field to the helper, so
            // uploading depends on this task having completed.
            ossService =
                OssUploadHelper.getInstance().init(act).initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
          }
        });
  }

  /**
   * Every list and picArr are reset first because they still hold state from the previous publish.
   */
  public void send(SendTopicBody params) {
    body = params;
    picArr = null;
    final List<String> images = params.getImages();
    picsCompress.clear();
    picsFile.clear();
    picsHttp.clear();
    picsAdd.clear();
    if (!CollectionUtil.isEmpty(images)) {
      for (int i = 0, size = images.size(); i < size; i++) {
        String imgPath = images.get(i);
        if (imgPath.contains("https://") || imgPath.contains("http://")) {
          picsHttp.add(imgPath);
        } else {
          picsFile.add(imgPath);
        }
      }
    }
    // 上传图片
    if (CollectionUtil.isEmpty(picsFile)) {
      sendTopic(params);
    } else {
      // Each local file starts its own upload, and nothing here waits for one upload to end before
      // starting the next.
      for (int i = 0, size = picsFile.size(); i < size; i++) {
        String picPath = picsFile.get(i);
        onUploadImageSingle(picPath);
      }
    }
  }

  /** 发布 */
  public void sendTopic(SendTopicBody params) {
    // The request goes through CUtils.schedulersTransformer; on completion the success toast and
    // the home refresh event are issued before the result is checked.
    model
        .sendTopic(params)
        .compose(CUtils.schedulersTransformer)
        .subscribe(
            new NetObserver<SendTopicSuccessBean>(listener) {
              @Override
              public void onComplete(SendTopicSuccessBean result) {
                super.onComplete(result);
                ToastUtils.showShort("发布成功");
                EventBus.getDefault().post(new Event.RefreshHomeAdapter());

                // 友盟埋点：发布结果
                try {
                  // A missing result or inner result reports null to the view and returns from
                  // onComplete entirely, so neither analytics nor the delayed refresh below happen
                  // in that case.
                  if (result == null || result.getResult() == null) {
                    pre.get().sendSuccess(null);
                    return;
                  } else pre.get().sendSuccess(result.getResult().getTopic_id());

                  // A blank space id is reported as "0".
                  String space_id = params.getSpace_id();
                  if (TextUtils.isEmpty(space_id)) {
                    space_id = "0";
                  }
                  int show_type = params.getShow_type();
                  List<SendTopicBody.BizContent> biz_content = params.getBiz_content();
                  boolean b = false;

                  // The flag ends true when any biz_content entry has the VOTE type: the loop
                  // stops at the first match, and with no match it stays false.
                  for (int i = 0; i < biz_content.size(); i++) {
                    if (biz_content.get(i).getType() == EDynamicBizType.VOTE.getKey()) {
                      b = true;
                    } else {
                      b = false;
                    }
                    if (b) {
                      break;
                    }
                  }

                  // A show_type of 1 is reported as true and any other value as false.
                  RecordUtils.PlogSendResult plogSendResult =
                      new RecordUtils.PlogSendResult(
                          result.getResult().getTopic_id(),
                          CUtils.getCommunityType(params.getTopic_type()),
                          space_id,
                          params.getSpaceName(""),
                          params.getSubject_id(),
                          params.getSubjectName(""),
                          show_type == 1,
                          b);

                  UMUtils.event(plogSendResult);

                } catch (Exception e) {
                  // Any failure in the analytics block, such as a null biz_content list, is only
                  // logged, so the delayed refresh below still runs.
                  e.printStackTrace();
                }

                // 延迟通知刷新列表
                Observable.timer(1300, TimeUnit.MILLISECONDS)
                    .compose(CUtils.schedulersTransformer)
                    .subscribe(
                        tick -> {
                          // After a 1300 ms delay, addType 1 posts RefreshTopic and addType 2
                          // posts RefreshDiary; any other addType posts nothing.
                          switch (addType) {
                            case 1:
                              // The fully qualified name is needed because the imported Event is a
                              // different class with the same simple name.
                              EventBus.getDefault()
                                  .post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.RefreshTopic());
                              break;
                            case 2:
                              EventBus.getDefault()
                                  .post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.RefreshDiary());
                              break;
                          }
                        });
              }
            });
  }

  /**
   * Runs on the calling thread, as no scheduler is applied. Files larger than 10 * 1024 * 1024 =
   * 10,485,760 bytes are recompressed through ImageUtils.saveBitmap with that limit; smaller files
   * go up unchanged.
   */
  public void onUploadImageSingle(String picPath) {
    Observable.just(picPath)
        .map(
            new Function<String, String>() {
              @Override
              public String apply(String s) throws Exception {
                final long picEco = 10 * 1024 * 1024;
                File file = new File(s);
                if (file.length() > picEco) {
                  final String compressPath = ImageUtils.saveBitmap(act, s, picEco);
                  // The callback finds the slot by the path that was uploaded, which is now the
                  // compressed one, so picsFile must be updated.
                  picsFile.set(picsFile.indexOf(s), compressPath);
                  // Recorded so the temporary file can be deleted after publishing.
                  picsCompress.add(compressPath);
                  return compressPath;
                }
                return s;
              }
            })
        .subscribe(
            new Consumer<String>() {
              @Override
              public void accept(String s) throws Exception {
                uploadImage(s);
              }
            },
            e -> {
              // A failure while reading or compressing the file closes the progress dialog and
              // asks for another image; the other uploads already started carry on.
              e.printStackTrace();
              act.dismissProgressDialog();
              ToastUtils.showShort("图片获取失败，请换其他图片");
            });
  }

  /**
   * Registers a fresh listener on the shared helper for each file and then starts that single
   * upload; an exception thrown when starting is only logged.
   */
  private void uploadImage(String picPath) {
    uploadImgHelper.init(
        ossService,
        new UploadImgHelper.OnUploadListener() {
          @Override
          public void onSingleSucc(String ossUrl, String picPath, boolean isLast) {
            // An empty URL is ignored, so that file does not count toward completion.
            if (StringUtils.isEmpty(ossUrl)) {
              return;
            }

            // Sized on the first success from the current number of local files.
            if (picArr == null) {
              picArr = new String[picsFile.size()];
            }

            // Every slot holding the uploaded path receives the URL.
            for (int i = 0, length = picsFile.size(); i < length; i++) {
              if (TextUtils.equals(picsFile.get(i), picPath)) {
                picArr[i] = ossUrl;
              }
            }

            picsAdd.add(ossUrl);
            // Completion is detected by count: once as many URLs have arrived as there are local
            // files, picArr is appended to picsHttp in index order and the body is published.
            if (picsAdd.size() == picsFile.size()) {
              Observable.fromArray(picArr)
                  .subscribe(
                      new SimpleObserver<String>() {
                        @Override
                        public void onNext(String s) {
                          picsHttp.add(s);
                        }

                        @Override
                        public void onComplete() {
                          super.onComplete();
                          // The body's image list becomes picsHttp: remote URLs first, then
                          // uploaded ones in picking order.
                          body.setImages(picsHttp);
                          sendTopic(body);
                          act.dismissProgressDialog();
                          // 清除缓存文件
                          if (!CollectionUtil.isEmpty(picsCompress)) {
                            // Compressed temporaries are deleted one by one, and the list is
                            // cleared only after all of them have been emitted.
                            Observable.fromIterable(picsCompress)
                                .subscribe(
                                    new SimpleObserver<String>() {
                                      @Override
                                      public void onComplete() {
                                        super.onComplete();
                                        picsCompress.clear();
                                      }

                                      @Override
                                      public void onNext(String s) {
                                        File file = new File(s);
                                        if (file.exists()) {
                                          file.delete();
                                        }
                                      }

                                      @Override
                                      public void onError(Throwable e) {}
                                    });
                          }
                        }

                        @Override
                        public void onError(Throwable e) {}
                      });
            }
          }

          @Override
          public void onError(String s) {
            if (act != null) {
              act.dismissProgressDialog();
            }
            // Shows the helper's message, or a default request to publish again when the message
            // is empty.
            ToastUtils.showShort(StringUtils.isEmpty(s) ? "上传失败,请重新发布" : s);
          }

          @Override
          public void onComplete() {}
        });

    try {
      uploadImgHelper.doImgUploadSingle(picPath);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only a non-null, non-empty list of paths picked through Matisse reaches the view.
   */
  public void onChoosePhotoSuccess(Intent data) {
    List<String> photoAllPath = Matisse.obtainPathResult(data);
    if (photoAllPath != null && photoAllPath.size() > 0) {
      pre.get().onChoosePhotoSuccess(photoAllPath);
    }
  }

  /** 获取主题详情 */
  public void onGetSubjectDetail(String subjectId) {
    // Only the subject title reaches the view; a null response or null result is dropped.
    communityModel
        .onGetSubjectDetail(subjectId)
        .subscribe(
            new NetObserver<SubjectBean>(listener, false) {
              @Override
              public void onComplete(SubjectBean result) {
                super.onComplete(result);
                if (result == null || result.getResult() == null) {
                  return;
                }
                pre.get().getSubjectName(result.getResult().getTitle());
              }
            });
  }

  // 选择权限 1-公开 2-仅个人主页可见 0-私密
  public void showSelDialog(boolean isPrivate) {
    // Only diaries (addType 2) get a dialog, which is built on the first call and reused
    // afterwards.
    if (addType == 2) {
      if (selDialog == null) {
        List<String> options;
        if (addType == 2) {
          options = Arrays.asList("公开", "仅个人主页可见", "私密");
        } else {
          options = Arrays.asList("公开", "私密");
        }
        selDialog = new ListSelDialog(act);
        selDialog
            .builder()
            .setData(
                options,
                (position, txt) -> {
                  // Positions map to permission codes: 0 gives 1, 1 gives 2 and any later position
                  // gives 0; the two-option mapping gives 1 for position 0 and 0 otherwise.
                  int res;
                  if (addType == 2) {
                    switch (position) {
                      case 0: // 公开
                        res = 1;
                        break;
                      case 1: // 仅个人主页可见
                        res = 2;
                        break;
                      default:
                        res = 0;
                    }
                  } else {
                    switch (position) {
                      case 0: // 公开
                        res = 1;
                        break;
                      default:
                        res = 0;
                    }
                  }
                  // A toast appears only for codes 0 and 1; code 2 reaches the view without one.
                  switch (res) {
                    case 0:
                      ToastUtils.showShort("贴子已转为私密状态");
                      break;
                    case 1:
                      ToastUtils.showShort("当前贴子为已公开状态");
                      break;
                  }

                  pre.get().listSelDialogBack(res, txt);
                });
      }
      selDialog.show();
    } else {
      // Without a dialog, the current state is only reported back: 0 with a private toast when
      // isPrivate is set, otherwise 1, both with empty text.
      if (isPrivate) {
        ToastUtils.showShort("当前为私密状态");
        pre.get().listSelDialogBack(0, "");
      } else {
        ToastUtils.showShort("当前为公开状态");
        pre.get().listSelDialogBack(1, "");
      }
    }
  }

  /** 是否保留此次编辑 */
  public void showSaveOutDialog() {
    // The right option keeps the draft through the view's saveOut; the left discards it through
    // out and closes the activity. Both record an analytics event, plus one more when addType is
    // 1.
    DialogHelper.showOptionDialog(
        act,
        "是否将此次编辑保留？",
        "不保留",
        "保留",
        new DialogHelper.OnOptionListener() {
          @Override
          public void onRight() {
            super.onRight();
            if (addType == 1) {
              // 保留
              UMUtils.event(new RecordUtils.ClkComMomentsExitTopSave());
            }
            pre.get().saveOut();
            UMUtils.event(new RecordUtils.V3ClkComPostsExitSave());
          }

          @Override
          public void onLeft() {
            super.onLeft();
            if (addType == 1) {
              // 不保留
              UMUtils.event(new RecordUtils.ClkComMomentsExitTopDiscard());
            }
            pre.get().out();
            act.finish();
            UMUtils.event(new RecordUtils.V3ClkComPostsExitDiscard());
          }
        });
  }

  /**
   * The response gets only the base observer handling.
   */
  public void notifyClock(int i, int clockId) {
    model
        .notifyClock(i, clockId)
        .subscribe(
            new NetObserver<BaseBean>(listener) {
              @Override
              public void onComplete(BaseBean result) {
                super.onComplete(result);
              }
            });
  }

  public void setSpace(boolean isSpace) {
    this.isSpace = isSpace;
  }

  /**
   * A failed request closes the editor. A non-null response is broadcast as
   * RefreshCommunityListEvent; then isSpace opens the home recommend screen without finishing,
   * otherwise ToFollowPeople is posted when toHome is set and the editor closes.
   */
  public void getDynamicDetail(String topicId) {
    communityModel
        .getDynamicDetail(topicId)
        .subscribe(
            new NetObserver<DynamicDetailBean>(listener) {
              @Override
              public void onError(Throwable e) {
                super.onError(e);
                act.finish();
              }

              @Override
              public void onComplete(DynamicDetailBean result) {
                super.onComplete(result);
                if (result != null){
                  EventBus.getDefault()
                          .post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.RefreshCommunityListEvent(result));
                }
                if (isSpace) {
                  ToActUtils.toHomeRecommendAct(act);
                } else {
                  if(toHome){
                    EventBus.getDefault().post(new Event.ToFollowPeople());
                  }
                  act.finish();
                }
              }
            });
  }

  public void isToHome(boolean isToHome) {
    this.toHome=isToHome;
  }
}
