package cc.velnomex.kymeditation.business.helper;

import android.content.Context;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.caches.KYMemoryCache;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;

import io.reactivex.Observable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ChatHelper {

    private static ChatHelper mInstance;

    private ChatHelper() {

    }

    public static ChatHelper getInstance() {
        if (mInstance == null) {
            synchronized (ChatHelper.class) {
                if (mInstance == null) {
                    mInstance = new ChatHelper();
                }
            }
        }
        return mInstance;
    }


    /**
     * A null context gives "". Otherwise the pushed first message is used when non-empty, else the
     * local chat default text.
     */
    public String getFirstChatMsg(Context context){
        if(context==null){
            return "";
        }
        String firstPush = KYMemoryCache.getInstance().getFirstPush();
        return StringUtils.isEmpty(firstPush)?context.getString(R.string.ky_chat_text):firstPush;
    }

    /**
     * Same rule as getFirstChatMsg, but the default is the audio text.
     */
    public String getFirstAudioMsg(Context context){
        if(context==null){
            return "";
        }
        String firstPush = KYMemoryCache.getInstance().getFirstPush();
        return StringUtils.isEmpty(firstPush)?context.getString(R.string.ky_audio_text):firstPush;
    }


    /**
     * Overwrites the caller's event type before posting, so that event object keeps CHAT_MSG_READ
     * afterwards.
     */
    public void notifyChatMsgRead(EventBus eventBus,MessageEvent messageEvent){
        if(eventBus==null || messageEvent==null){
            return;
        }
        messageEvent.eventType = EventType.CHAT_MSG_READ;
        eventBus.post(messageEvent);
    }

    /**
     * A null or empty list shows a toast and stops. Otherwise scanning starts at index 0.
     */
    public void onSendImageMsgWithUrl(String userId,List<String> photoUrls){
        if(CollectionUtil.isEmpty(photoUrls)){
            ToastUtils.showShort("图片列表为空～");
            return;
        }

       onSenImageSingle(userId, photoUrls, 0);

    }

    // 跳过空地址，处理第一张有效图片
    private void onSenImageSingle(String userId,List<String> photoUrls,int position){
        // Past the end of the list it returns quietly. Recursion depth grows with the number of
        // leading empty URLs.
        if(position>=photoUrls.size()){
            return;
        }
        String photoUrl = photoUrls.get(position);
        if(!StringUtils.isEmpty(photoUrl)){
            String photoStr = KYStringUtils.getImageByObjectKey(photoUrl);
        }else{
            onSenImageSingle(userId,photoUrls,position+1);
        }
    }

    public Observable<Boolean> onSetBlackRongYun(String userId){
        // An empty userId ends the stream with an error. RxJava ignores the onComplete that
        // follows a terminal onError.
        return Observable.create(emitter -> {
            if(StringUtils.isEmpty(userId)){
                emitter.onError(new Exception("userId is null"));
                emitter.onComplete();
            }
        });
    }

    public Observable<Boolean> onRemoveBlackRongYun(String userId){
        return Observable.create(emitter -> {
            if(StringUtils.isEmpty(userId)){
                emitter.onError(new Exception("userId is null"));
                emitter.onComplete();
            }
        });
    }

    public Observable<Boolean> onCheckIsInWhiteList(String userId){
       return null;
    }


}
