/*
 * Collects the entries of an action sheet, each pairing an Operation constant with the drawable
 * shown for it. Callers get an empty helper from newInstance and append entries with add or
 * addCopyAddress in the order they should appear. They then read the list back through
 * getOperationItemsShare.
 */
package cc.velnomex.kymeditation.business.helper;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareBean;
import cc.velnomex.kymeditation.share.OperationItem;

import com.dalnotra.kotlin.utils.more.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries are only appended, never removed or reordered, so the list order is exactly the order of
 * the add calls.
 */
public class OperationHelper {

    /**
     * Handed out directly by getOperationItemsShare, so any change the caller makes to that list
     * also shows up here.
     */
    private final List<OperationItem> operationItemsShare = new ArrayList<>();

    /**
     * Gives the same entry as add(Operation.COPY_ADDRESS), including the svg_link icon; neither
     * call checks whether a copy-address entry is already present.
     */
    public void addCopyAddress(){
        OperationItem operationItem = new OperationItem();
        operationItem.setOperation(Operation.COPY_ADDRESS);
        operationItem.setIconId(R.drawable.svg_link);
        operationItemsShare.add(operationItem);
    }

    private String userId;

    /**
     * Private so instances come only from newInstance, each with its own empty list.
     */
    private OperationHelper() {
    }

    public static OperationHelper newInstance() {
        return new OperationHelper();
    }

    private ShareBean bean;

    public void setData(ShareBean bean) {
        this.bean = bean;
    }

    /**
     * A null operation is ignored; a constant with no case below also adds nothing, since the
     * switch has no default branch.
     */
    public void add(Operation  operation) {
        if(operation == null){
            return;
        }
        switch (operation){
            // Every case creates a new OperationItem, so adding the same operation twice gives two
            // separate entries with the same icon.
            case SHARE_WX:
                OperationItem operation1 = new OperationItem();
                // Some cases store the named constant and others store the parameter; both give
                // the same value, because the case label has already matched it.
                operation1.setOperation(Operation.SHARE_WX);
                operation1.setIconId(R.drawable.svg_wx_1a1a1a);
                operationItemsShare.add(operation1);
                break;
            case SHARE_TIMELINE:
                OperationItem operation2 = new OperationItem();
                operation2.setOperation(Operation.SHARE_TIMELINE);
                operation2.setIconId(R.drawable.svg_pyq_1a1a1a);
                operationItemsShare.add(operation2);
                break;
            // Uses the same drawable as POSTER, so these two entries differ only in their
            // Operation.
            case SAVE_PIC://保存图片
                OperationItem operationSavePic = new OperationItem();
                operationSavePic.setOperation(operation);
                operationSavePic.setIconId(R.drawable.svg_pic_sel_1a1a1a);
                operationItemsShare.add(operationSavePic);
                break;
            case SHAE_CONTENT:
                OperationItem operationShaeContent = new OperationItem();
                operationShaeContent.setOperation(operation);
                operationShaeContent.setIconId(R.drawable.svg_copy_1a1a1a);
                operationItemsShare.add(operationShaeContent);
                break;
            case COPY_ADDRESS:
                OperationItem operationCopyAddress = new OperationItem();
                operationCopyAddress.setOperation(operation);
                operationCopyAddress.setIconId(R.drawable.svg_link);
                operationItemsShare.add(operationCopyAddress);
                break;
            // COLLECTION and UN_COLLECTION get different heart drawables, so which of the two is
            // added decides the heart icon shown.
            case COLLECTION:
                OperationItem operation3 = new OperationItem();
                operation3.setOperation(operation);
                operation3.setIconId(R.drawable.svg_heart_fill);
                operationItemsShare.add(operation3);
                break;
            case UN_COLLECTION:
                OperationItem operation4 = new OperationItem();
                operation4.setOperation(operation);
                operation4.setIconId(R.drawable.svg_heart_f4940e);
                operationItemsShare.add(operation4);
                break;
            // EDIT, DELETE and REPORT each have a drawable of their own, not shared with any other
            // case.
            case EDIT:
                OperationItem operation5 = new OperationItem();
                operation5.setOperation(Operation.EDIT);
                operation5.setIconId(R.drawable.svg_edit_2_1a1a1a);
                operationItemsShare.add(operation5);
                break;
            case DELETE:
                OperationItem operation6 = new OperationItem();
                operation6.setOperation(Operation.DELETE);
                operation6.setIconId(R.drawable.svg_trash);
                operationItemsShare.add(operation6);
                break;
            case REPORT:
                OperationItem operation7 = new OperationItem();
                operation7.setOperation(Operation.REPORT);
                operation7.setIconId(R.drawable.svg_alert_circle_1);
                operationItemsShare.add(operation7);
                break;
            // POST_HIDE uses a drawable no other case shares.
            case POST_HIDE:
                OperationItem operation8 = new OperationItem();
                operation8.setOperation(operation);
                operation8.setIconId(R.drawable.svg_hide);
                operationItemsShare.add(operation8);
                break;
            // FORBID and UN_FORBID use different drawables, so the icon shows which of the pair
            // was added.
            case FORBID:
                OperationItem operation9 = new OperationItem();
                operation9.setOperation(Operation.FORBID);
                operation9.setIconId(R.drawable.svg_forbidden);
                operationItemsShare.add(operation9);
                break;
            case UN_FORBID:
                OperationItem operation10 = new OperationItem();
                operation10.setOperation(Operation.UN_FORBID);
                operation10.setIconId(R.drawable.svg_comment_1a1a1a);
                operationItemsShare.add(operation10);
                break;
            // FEATURED and UN_FEATURED differ only in their award drawable.
            case FEATURED:
                OperationItem operation12 = new OperationItem();
                operation12.setOperation(operation);
                operation12.setIconId(R.drawable.svg_award_1a1a1a);
                operationItemsShare.add(operation12);
                break;
            case UN_FEATURED:
                OperationItem operation14 = new OperationItem();
                operation14.setOperation(operation);
                operation14.setIconId(R.drawable.svg_un_award_9d9d9d);
                operationItemsShare.add(operation14);
                break;
            // PICK and UN_PICK each have a fixed magic drawable; the drawable is chosen by the
            // case, not derived from the operation name.
            case PICK:
                OperationItem operation13 = new OperationItem();
                operation13.setOperation(operation);
                operation13.setIconId(R.drawable.svg_un_magic_1a1a1a);
                operationItemsShare.add(operation13);
                break;
            case UN_PICK:
                OperationItem operation15 = new OperationItem();
                operation15.setOperation(operation);
                operation15.setIconId(R.drawable.svg_magic_ffc483);
                operationItemsShare.add(operation15);
                break;
            // UN_SEE and SEE get different eye drawables.
            case UN_SEE:
                OperationItem operation16 = new OperationItem();
                operation16.setOperation(Operation.UN_SEE);
                operation16.setIconId(R.drawable.svg_eye_off);
                operationItemsShare.add(operation16);
                break;
            case SEE:
                OperationItem operation17 = new OperationItem();
                operation17.setOperation(Operation.SEE);
                operation17.setIconId(R.drawable.svg_eye_2);
                operationItemsShare.add(operation17);
                break;
            // Shares the svg_pic_sel_1a1a1a drawable with SAVE_PIC.
            case POSTER:
                OperationItem operation18 = new OperationItem();
                operation18.setOperation(operation);
                operation18.setIconId(R.drawable.svg_pic_sel_1a1a1a);
                operationItemsShare.add(operation18);
                break;
            // PUBLIC and PRIVATE use different drawables, open and lock.
            case PUBLIC:
                OperationItem operationPublic = new OperationItem();
                operationPublic.setOperation(Operation.PUBLIC);
                operationPublic.setIconId(R.drawable.svg_open_1a1a1a);
                operationItemsShare.add(operationPublic);
                break;
            case PRIVATE:
                OperationItem operationPrivate = new OperationItem();
                operationPrivate.setOperation(Operation.PRIVATE);
                operationPrivate.setIconId(R.drawable.svg_lock_1a1a1a);
                operationItemsShare.add(operationPrivate);
                break;
            // Shares svg_shield with TOPIC_SHIELD, so only the stored Operation tells these two
            // entries apart.
            case SPACE_SHIELD:
                OperationItem operationSpaceShield = new OperationItem();
                operationSpaceShield.setOperation(Operation.SPACE_SHIELD);
                operationSpaceShield.setIconId(R.drawable.svg_shield);
                operationItemsShare.add(operationSpaceShield);
                break;
            // ANNOUNCEMENT and UN_ANNOUNCEMENT share the same svg_clipboard drawable, so the icon
            // alone does not show which one was added; only the stored Operation does.
            case ANNOUNCEMENT:
                OperationItem operationAnnouncement = new OperationItem();
                operationAnnouncement.setOperation(Operation.ANNOUNCEMENT);
                operationAnnouncement.setIconId(R.drawable.svg_clipboard);
                operationItemsShare.add(operationAnnouncement);
                break;
            case UN_ANNOUNCEMENT:
                OperationItem operationUnAnnouncement = new OperationItem();
                operationUnAnnouncement.setOperation(Operation.UN_ANNOUNCEMENT);
                operationUnAnnouncement.setIconId(R.drawable.svg_clipboard);
                operationItemsShare.add(operationUnAnnouncement);
                break;
            // TOPIC_TOP and UN_TOPIC_TOP differ only in their topping drawable.
            case TOPIC_TOP:
                OperationItem topic_top = new OperationItem();
                topic_top.setOperation(Operation.TOPIC_TOP);
                topic_top.setIconId(R.drawable.svg_topping);
                operationItemsShare.add(topic_top);
                break;
            case TOPIC_SHIELD:
                OperationItem topic_shield = new OperationItem();
                topic_shield.setOperation(Operation.TOPIC_SHIELD);
                topic_shield.setIconId(R.drawable.svg_shield);
                operationItemsShare.add(topic_shield);
                break;
            case UN_TOPIC_TOP:
                OperationItem unTopic_top = new OperationItem();
                unTopic_top.setOperation(Operation.UN_TOPIC_TOP);
                unTopic_top.setIconId(R.drawable.svg_topping_9d9d9d);
                operationItemsShare.add(unTopic_top);
                break;
        }
    }


    /**
     * Returns the live list, not a copy; it stays empty if add was only given null or constants
     * without a case.
     */
    public List<OperationItem> getOperationItemsShare() {
        return operationItemsShare;
    }
}
