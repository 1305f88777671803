/*
 * Plain request body with two int fields, call_id and bouquet, a message string and an is_call
 * flag, each read and written through a getter and setter.
 */
package com.dalnotra.kotlin.entity.body;

public class ConfideUserCommentBody {

  private int call_id;
  private int bouquet;
  private String message;
  /**
   * Ints default to 0, so an unset flag reads as "no".
   */
  private int is_call;// 是否为留电 1：是 0：否


  //获取call_id
  public int getCall_id() {
    return call_id;
  }

  //设置call_id
  public void setCall_id(int call_id) {
    this.call_id = call_id;
  }

  //获取bouquet
  public int getBouquet() {
    return bouquet;
  }

  //设置bouquet
  public void setBouquet(int bouquet) {
    this.bouquet = bouquet;
  }

  //获取message
  public String getMessage() {
    return message;
  }

  //设置message
  public void setMessage(String message) {
    this.message = message;
  }

  public int getIs_call() {
    return is_call;
  }

  public void setIs_call(int is_call) {
    this.is_call = is_call;
  }
}
