/*
 * Holds one greenDAO row of the CHAT_MSG_DB table with fourteen fields. The fields are the
 * nullable key, four nullable strings (curId, id, str, uuid) plus reason, and an int, a long and
 * seven boolean flags. ChatMsgDBDao reads the row back through the full constructor and writes it
 * through the getIsX-style getters. The primitive fields cannot be null. They start at 0 or false
 * when the no-argument constructor is used.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One stored private message: whose store it is (curId), the other side (id), the message JSON (str) and its states.
 */
@Entity
public class ChatMsgDB {

    @Id(autoincrement = true)
    private Long _id;
    private String curId;
    private String id;
    private String str;
    /**
     * A primitive int, stored as a NOT NULL INTEGER column, so an unset type is saved as 0.
     */
    private int type;
    /**
     * Each boolean flag is written as 1 or 0 and read back as true for any non-zero stored value.
     */
    private boolean isVip;
    /**
     * A primitive long, so the full 64-bit value reaches the TIME column without narrowing. An
     * unset time is saved as 0.
     */
    private long time;
    private boolean isRead;
    private boolean isErr;
    private boolean isSandSuc;
    /**
     * Nullable text, so a missing uuid is stored as SQL NULL rather than an empty string.
     */
    private String uuid;
    private boolean isPraise;
    private boolean isTimeOut;
    private String reason;

    /**
     * The parameters follow columns 0 to 13 in the order ChatMsgDBDao.readEntity passes them.
     * Swapping two parameters of the same type, such as isRead and isErr, would still compile but
     * would silently exchange those flags on every read.
     */
    public ChatMsgDB(Long _id, String curId, String id, String str, int type, boolean isVip, long time, boolean isRead, boolean isErr, boolean isSandSuc, String uuid, boolean isPraise, boolean isTimeOut, String reason) {
        this._id = _id;
        this.curId = curId;
        this.id = id;
        this.str = str;
        this.type = type;
        this.isVip = isVip;
        this.time = time;
        this.isRead = isRead;
        this.isErr = isErr;
        this.isSandSuc = isSandSuc;
        this.uuid = uuid;
        this.isPraise = isPraise;
        this.isTimeOut = isTimeOut;
        this.reason = reason;
    }

    public ChatMsgDB() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getCurId() {
        return this.curId;
    }

    public void setCurId(String curId) {
        this.curId = curId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStr() {
        return this.str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The getters use the getIsX form rather than isX, and ChatMsgDBDao.bindValues calls them by
     * these names. Renaming one would require a matching change there.
     */
    public boolean getIsVip() {
        return this.isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getIsErr() {
        return this.isErr;
    }

    public void setIsErr(boolean isErr) {
        this.isErr = isErr;
    }

    public boolean getIsSandSuc() {
        return this.isSandSuc;
    }

    public void setIsSandSuc(boolean isSandSuc) {
        this.isSandSuc = isSandSuc;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean getIsPraise() {
        return this.isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public boolean getIsTimeOut() {
        return this.isTimeOut;
    }

    public void setIsTimeOut(boolean isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
