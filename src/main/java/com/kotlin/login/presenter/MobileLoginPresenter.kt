package com.kotlin.login.presenter

/**
 * Takes an IAttachView in its constructor, but does not store it; IAttachView declares no members.
 */
class MobileLoginPresenter(attachView: IAttachView) {

    interface IAttachView
}
