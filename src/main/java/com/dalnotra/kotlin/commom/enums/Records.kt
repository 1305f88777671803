/*
 * Defines a catalogue of enums in which each constant carries a string key, normally spelled like
 * the constant itself, and a small decimal code held as a string, plus helpers that turn lists
 * into comma-joined text. Callers pick a constant and read its key or value. The only conversion
 * back from a code to a constant is one lookup, from an Int to a PTTeaidentityType. Two enums
 * implement IGetValue, so lists of their constants can be joined by parseListToString into text
 * such as "1,4". Codes are unique only within one enum: the same key can carry different codes in
 * different enums, so a code has to be read back against the enum that produced it.
 */
package com.dalnotra.kotlin.commom.enums

/**
 * Holds no fields or instance methods of its own. The nested enums and the interface are static
 * nested types, reached as Records.PTGender.Nan, and the companion helpers are called as
 * Records.parseListToString, so no Records instance is needed to use them. Being open, the class
 * can also be subclassed.
 */
open class Records {

    /**
     * Key strings repeat the constant names exactly, and the value is the code a consumer
     * receives; for instance MingXiangMuLu.value is "2". Reading name gives the same text as key
     * here, but that does not hold for every enum in this class (see PTConsultOrderType).
     */
    enum class PTTabtype(var key: String, var value: String) {
        // 冥想介绍
        MingXiangJieShao("MingXiangJieShao", "1"),
        // 冥想目录
        MingXiangMuLu("MingXiangMuLu", "2"),
        // 冥想感悟
        MingXiangGanWu("MingXiangGanWu", "3")
    }

    /**
     * Codes follow declaration order, so ordinal plus one equals the numeric code here:
     * JieShuYeMian has ordinal 2 and value "3". That relation lasts only while the entries keep
     * this order, and not every enum in this class keeps it.
     */
    enum class PTBreapageType(var key: String, var value: String) {
        // 呼吸习练刚进入的初始状态，从未练习过"开始习练"
        GangJinRuDeChuShiZhuangTai("GangJinRuDeChuShiZhuangTai", "1"),
        // 按钮显示"暂停习练"的状态
        LianXiJinXingZhong("LianXiJinXingZhong", "2"),
        // 习练结束页面（点击暂停习练按钮后的状态）
        JieShuYeMian("JieShuYeMian", "3")
    }

    /**
     * Unlike most enums here, the codes start at "0", so WeiZhi.value is "0" and Nv.value is "2".
     * In this enum "0" is a real code, not a missing one.
     */
    enum class PTGender(var key: String, var value: String) {
        // 未知
        WeiZhi("WeiZhi", "0"),
        // 男
        Nan("Nan", "1"),
        // 女
        Nv("Nv", "2")
    }

    /**
     * WenZhang carries "3" here but "2" in PTCollectpageType and "5" in PTPostType, so the same
     * key does not imply the same code across enums.
     */
    enum class PTCollectTabname(var key: String, var value: String) {
        DongTai("DongTai", "1"),
        WenDa("WenDa", "2"),
        WenZhang("WenZhang", "3")
    }
    /**
     * DongTai and WenDa match the codes in PTCollectTabname, but RiJi is "3" here and "4" in
     * PTPostType.
     */
    enum class PTPhpTabname(var key: String, var value: String) {
        DongTai("DongTai", "1"),
        WenDa("WenDa", "2"),
        RiJi("RiJi", "3")
    }
    /**
     * ReMen is "1" and ZuiXin is "2" here, the reverse of PTTabType2, where ZuiXin is "1" and
     * ReMen is "2". Reading a code with the wrong one of these two enums swaps the two entries.
     */
    enum class PTTopicTabname(var key: String, var value: String) {
        ReMen("ReMen", "1"),
        ZuiXin("ZuiXin", "2"),
        JingHua("JingHua", "3")
    }
    enum class PTMainTabname(var key: String, var value: String) {
        TuiJian("TuiJian", "1"),
        ZuiXin("ZuiXin", "2")
    }
    /**
     * LianXi is "1" both here and in PTPageType, but MingXiang is "2" here against "4" there.
     */
    enum class PTComToolsType(var key: String, var value: String) {
        LianXi("LianXi", "1"),
        MingXiang("MingXiang", "2"),
        CeShi("CeShi", "3"),
        WenZhang("WenZhang", "4")
    }
    /**
     * Keys and codes are identical, entry for entry, to PTTabnameCom. The two are still distinct
     * types, so a constant of one cannot be passed where the other is expected, even though their
     * values are equal.
     */
    enum class PTComTabname(var key: String, var value: String) {
        GuangChang("GuangChang", "1"),
        GuanZhu("GuanZhu", "2"),
        HuZhuWenDa("HuZhuWenDa", "3"),
        HuaTi("HuaTi", "4")
    }
    /**
     * Codes 1 to 5 follow declaration order. DongTai shares "1" with the tab enums above, while
     * RiJi and WenZhang take codes that differ from theirs.
     */
    enum class PTPostType(var key: String, var value: String) {
        DongTai("DongTai", "1"),
        TiWen("TiWen", "2"),
        HuiDa("HuiDa", "3"),
        RiJi("RiJi", "4"),
        WenZhang("WenZhang", "5")
    }
    /**
     * The largest code set here, "1" through "20" in declaration order. Because the codes are
     * strings, sorting them as text puts "10" to "19" between "1" and "2", so anything that orders
     * these codes has to parse them as numbers first.
     */
    enum class PTSkuType(var key: String, var value: String) {
        // 茶话会
        ChaHuaHui("ChaHuaHui", "1"),
        // 测试
        CeShi("CeShi", "2"),
        // 训练营
        XunLianYing("XunLianYing", "3"),
        // CBT训练
        CBTXunLian("CBTXunLian", "4"),
        // 聊遇
        LiaoYu("LiaoYu", "5"),
        /**
         * From this entry up to the last one, the constants have no inline notes. Their codes
         * continue one by one after LiaoYu's "5", so WoDeQianBao is "6" and ChuoPaoPao is "20".
         */
        WoDeQianBao("WoDeQianBao", "6"),
        ChangJingMingXiang("ChangJingMingXiang", "7"),
        XiLieMingXiang("XiLieMingXiang", "8"),
        DanYinPinMingXiang("DanYinPinMingXiang", "9"),
        HuaTi("HuaTi", "10"),
        JiHua("JiHua", "11"),
        BaiZaoYinZuHe("BaiZaoYinZuHe", "12"),
        QingSongYiCe("QingSongYiCe", "13"),
        ZhuMianMingXiang("ZhuMianMingXiang", "14"),
        LiaoYuXuNiAnLi("LiaoYuXuNiAnLi", "15"),
        DaJiaDouZaiYong("DaJiaDouZaiYong", "16"),
        ZhiYuRiQian("ZhiYuRiQian", "17"),
        FanFanLe("FanFanLe", "18"),
        HuXiJianYa("HuXiJianYa", "19"),
        ChuoPaoPao("ChuoPaoPao", "20")
    }
    enum class PTBreaType(var key: String, var value: String) {
        JiChuHuXi("JiChuHuXi", "1"),
        JinJieHuXi("JinJieHuXi", "2")
    }
    /**
     * Yes is "1" and No is "2", whereas PTJudgeType uses "1" and "0" for its two entries; the code
     * for the second answer depends on which enum is used.
     */
    enum class PTCounselingagreeType(var key: String, var value: String) {
        Yes("Yes", "1"),
        No("No", "2")
    }
    /**
     * Only the codes "1" and "2" exist. This enum has no lookup of its own, so mapping a received
     * code back to a constant needs a scan like the one in PTTeaidentityType.
     */
    enum class PTEndType(var key: String, var value: String) {
        // 咨询时间到时，正常推出
        ZhengChangTuiChu("ZhengChangTuiChu", "1"),
        // 因应用崩溃关闭前后台，重新进入程序
        YingYongBengKuiShanTui("YingYongBengKuiShanTui", "2")
    }
    enum class PTChargeType(var key: String, var value: String) {
        ChongZhi("ChongZhi", "1"),
        YiChong("YiChong", "2")
    }
    enum class PTRegisterType(var key: String, var value: String) {
        //好的
        HaoDe("HaoDe", "1"),
        //不了
        BuLiao("BuLiao", "2")
    }
    /**
     * Same keys and codes as PTComTabname, from GuangChang "1" to HuaTi "4".
     */
    enum class PTTabnameCom(var key: String, var value: String) {
        GuangChang("GuangChang", "1"),
        GuanZhu("GuanZhu", "2"),
        HuZhuWenDa("HuZhuWenDa", "3"),
        HuaTi("HuaTi", "4")
    }
    /**
     * WenZhang is "2" here but "3" in PTCollectTabname.
     */
    enum class PTCollectpageType(var key: String, var value: String) {
        DongTai("DongTai", "1"),
        WenZhang("WenZhang", "2")
    }
    enum class PTTeaState(var key: String, var value: String) {
        // 已报名
        YiBaoMing("YiBaoMing", "1"),
        // 已结束
        YiJieShu("YiJieShu", "2")
    }
    enum class PTListenstateType(var key: String, var value: String) {
        // 变为倾听状态
        BianWeiQingTingZhuangTai("BianWeiQingTingZhuangTai", "1"),
        // 关掉倾听状态
        GuanDiaoQingTingZhuangTai("GuanDiaoQingTingZhuangTai", "2")
    }
    enum class PTExitStatus(var key: String, var value: String) {
        // 直接推出无文本状态
        ZhiJieTuiChuWuWenBenZhuangTai("ZhiJieTuiChuWuWenBenZhuangTai", "1"),
        // 先显示弹窗有文本状态
        XianShiDanCengYouWenBenZhuangTai("XianShiDanCengYouWenBenZhuangTai", "2")
    }
    enum class PTTeaDetailTabnameType(var key: String, var value: String) {
        ZhuTiJianJie("ZhuTiJianJie", "1"),
        CanYuXuZhi("CanYuXuZhi", "2"),
        XiangGuanHuaTi("XiangGuanHuaTi", "3")
    }
    /**
     * Shi and Fou use "1" and "2" here but "1" and "0" in PTJudgeType, so a "2" stands for Fou
     * only within this enum.
     */
    enum class PTPopupType(var key: String, var value: String) {
        Shi("Shi", "1"),
        Fou("Fou", "2")
    }
    enum class PTDetailtabType(var key: String, var value: String) {
        JieShao("JieShao", "1"),
        MuLu("MuLu","2"),
        GanWu("GanWu","3"),
        Tuijian("Tuijian","4")
    }
    /**
     * Besides PTGender, the only enum here with a "0" code. Fou is "0" while its ordinal is 1, so
     * ordinal and code do not line up.
     */
    enum class PTJudgeType(var key: String, var value: String) {
        Shi("Shi", "1"),
        Fou("Fou","0")
    }
    /**
     * CBTXunLian is "3" here, "4" in PTSkuType and "2" in PTKingkongType.
     */
    enum class PTPageType(var key: String, var value: String) {
        LianXi("LianXi", "1"),
        CePing("CePing", "2"),
        CBTXunLian("CBTXunLian", "3"),
        MingXiang("MingXiang", "4"),
        GongLianYing("GongLianYing", "5"),
        SheQuGuanZhuTab("SheQuGuanZhuTab", "6"),
        SheQuGuangChangTab("SheQuGuangChangTab", "7"),
        SheQuHuaTiTab("SheQuHuaTiTab", "8")
    }
    /**
     * The same keys take different codes in PTAllTabTopic: GuanZhuYe is "3" here and "2" there,
     * and GeRenZhuYe is "6" here and "4" there.
     */
    enum class PTAllTabname(var key: String, var value: String) {
        ShouYeGuangChangTuiJian("ShouYeGuangChangTuiJian", "1"),
        ShouYeGuangChangZuiXin("ShouYeGuangChangZuiXin", "2"),
        GuanZhuYe("GuanZhuYe", "3"),
        HuaTiXiangQingYeZuiXin("HuaTiXiangQingYeZuiXin", "4"),
        HuaTiXiangQingYeZuiRe("HuaTiXiangQingYeZuiRe", "5"),
        GeRenZhuYe("GeRenZhuYe", "6"),
        HuaTiYe("HuaTiYe", "7")
    }
    enum class PTPrabuttonType(var key: String, var value: String){
        JiXuLianXi("JiXuLianXi", "1"),
        HuanYiGe("HuanYiGe", "2")
    }
    enum class PTModuleType(var key: String, var value: String){
        WenBen("WenBen", "1"),
        WenZhang("WenZhang", "2"),
        YinPin("YinPin", "3"),
        WenTi("WenTi", "4"),
        MingXiang("MingXiang", "5"),
        Checklist("Checklist", "6"),
        Exam("Exam", "7"),
        ShuXieLianXi("ShuXieLianXi", "8")
    }
    enum class PTKingkongType(var key: String, var value: String){
        XinLiCePing("XinLiCePing", "1"),
        CBTXunLian("CBTXunLian", "2"),
        MingXiang("MingXiang", "3"),
        GongLianYing("GongLianYing", "4")
    }
    enum class PTTeaDetailState(var key: String, var value: String){
        YiBaoMan("YiBaoMan", "1"),
        WeiBaoMan("WeiBaoMan", "2")
    }
    enum class PTAnswerType(var key: String, var value: String){
        ChengGongJieTong("ChengGongJieTong", "1"),
        WeiJieTong("WeiJieTong", "2")
    }
    enum class PTFollowType(var key: String, var value: String){
        GuanZhu("GuanZhu", "1"),
        QuXiaoGuanZhu("QuXiaoGuanZhu", "2")
    }
    /**
     * WeiXin "1" and PengYouQuan "2" agree with PTSaveType but not with PTShareButtonType, where
     * the same keys are "2" and "3".
     */
    enum class PTShareType(var key: String, var value: String){
        WeiXin("WeiXin", "1"),
        PengYouQuan("PengYouQuan", "2")
    }
    enum class PTEnterType(var key: String, var value: String){
        ShuXinLiaoYuYeRuKou("ShuXinLiaoYuYeRuKou", "1"),
        XiaoXiZhongXinYeRuKou("XiaoXiZhongXinYeRuKou", "2")
    }
    /**
     * HuaTiXiangQingYeZuiXin is "5" here and "4" in PTAllTabname, although both enums begin with
     * ShouYeGuangChangTuiJian as "1".
     */
    enum class PTAllTabTopic(var key: String, var value: String){
        ShouYeGuangChangTuiJian("ShouYeGuangChangTuiJian", "1"),
        GuanZhuYe("GuanZhuYe", "2"),
        DongTaiXiangQing("DongTaiXiangQing", "3"),
        GeRenZhuYe("GeRenZhuYe", "4"),
        HuaTiXiangQingYeZuiXin("HuaTiXiangQingYeZuiXin", "5")
    }
    enum class PTSpacePage(var key: String, var value: String){
        FaXianSpaceYe("FaXianSpaceYe", "1"),
        XuanZeSpaceYe("XuanZeSpaceYe", "2"),
        FaXianSpaceSouSuoJieGuoYe("FaXianSpaceSouSuoJieGuoYe", "3"),
        XuanZeSpaceSouSuoJieGuoYe("XuanZeSpaceSouSuoJieGuoYe", "4")
    }
    /**
     * Ten entries with codes "1" to "10". SpaceXiangQingYeJingHua, the last entry, is "10", so
     * anything storing these codes has to allow two characters.
     */
    enum class PT3AllTabname(var key: String, var value: String){
        GuanZhu("GuanZhu", "1"),
        GuangChang("GuangChang", "2"),
        SpaceXiangQingYeZuiXin("SpaceXiangQingYeZuiXin", "3"),
        SpaceXiangQingYeReMen("SpaceXiangQingYeReMen", "4"),
        GeRenZhuYe("GeRenZhuYe", "5"),
        HuaTiXiangQingYeZuiXin("HuaTiXiangQingYeZuiXin", "6"),
        HuaTiXiangQingYeReMen("HuaTiXiangQingYeReMen", "7"),
        SheQuShouCangDongTai("SheQuShouCangDongTai", "8"),
        SheQuZiDingYiDaoHangTab("SheQuZiDingYiDaoHangTab", "9"),
        SpaceXiangQingYeJingHua("SpaceXiangQingYeJingHua", "10")
    }

    enum class PTMeTabname(var key: String, var value: String){
        GuanZhuDeRen("GuanZhuDeRen", "1"),
        GuanZhuDeSpace("GuanZhuDeSpace", "2"),
        GuanZhuDeHuaTi("GuanZhuDeHuaTi", "3")
    }
    enum class PTPointType(var key: String, var value: String){
        ZanShiLiKai("ZanShiLiKai", "1"),
        QuXiaoZanShiLiKai("QuXiaoZanShiLiKai", "2"),
        TuiChuBenChangChaHui("TuiChuBenChangChaHui", "3")
    }
    enum class PTTeaType(var key: String, var value: String){
        GongKaiFang("GongKaiFang", "1"),
        FeiGongKaiFang("FeiGongKaiFang", "2")
    }
    /**
     * One of the two enums implementing IGetValue, so lists of its constants can be passed to
     * Records.parseListToString. BaoYiBao is "1" both here and in PTInteractType, but GanXie is
     * "4" here against "5" there.
     */
    enum class PTTeaidcardType(var key: String, var value: String): IGetValue{
        BaoYiBao("BaoYiBao", "1"),
        ZanTongDianZan("ZanTongDianZan", "2"),
        YouGongMing("YouGongMing", "3"),
        GanXie("GanXie", "4"),
        GuanZhuTa("GuanZhuTa", "5"),
        JinTaZhuYe("JinTaZhuYe", "6"),
        JuBao("JuBao", "7"),
        GongKaiZiJiDeShenFen("GongKaiZiJiDeShenFen", "8"),
        QuXiaoGongKaiZiShenShenFen("QuXiaoGongKaiZiShenShenFen", "9");
        /**
         * Returns the code rather than the key, so JuBao yields "7", and a list of ZanTongDianZan
         * and GuanZhuTa joins to "2,5".
         */
        override fun getReportValue(): String {
            return value
        }
    }
    /**
     * The only enum here with a reverse lookup from a number; its three codes are "1", "2" and
     * "3".
     */
    enum class PTTeaidentityType(var key: String, var value: String) {
        ZhuChiRen("ZhuChiRen", "1"),
        CanYuZhe("CanYuZhe", "2"),
        WeiGuanZhe("WeiGuanZhe", "3");
        companion object {
            /**
             * Maps an Int to the constant whose code is that Int's decimal text, and falls back to
             * WeiGuanZhe, so callers always get a non-null constant.
             */
            fun getByTypeValue(value: Int):PTTeaidentityType{
                // values() returns a fresh array on each call, and the loop checks constants in
                // declaration order. Codes are unique within this enum, so at most one constant
                // can match.
                for (type in PTTeaidentityType.values()) {
                    // Compares strings, not numbers: 2 becomes "2" and matches CanYuZhe. A
                    // negative Int such as -1 gives "-1" and matches nothing.
                    if (type.value == value.toString()) {
                        return type
                    }
                }
                // Reached for any unmatched input, such as 0 or 4, so those return the same
                // constant as 3. From the result alone, a caller cannot tell an unknown input from
                // a real WeiGuanZhe.
                return PTTeaidentityType.WeiGuanZhe
            }
        }
    }
    enum class PTRoommicStatus(var key: String, var value: String) {
        QuanYuanBiMai("QuanYuanBiMai", "1"),
        ZiYouKaiMai("ZiYouKaiMai", "2"),
        LunLiuKaiMai("LunLiuKaiMai", "3")
    }
    /**
     * The second IGetValue enum. Its constants can be mixed in one List<IGetValue> with
     * PTTeaidcardType constants, and since both enums number from "1", the joined text alone does
     * not show which enum a code came from: TiChuFangJian and BaoYiBao both give "1".
     */
    enum class PTHostTeadidcardType(var key: String, var value: String): IGetValue{
        TiChuFangJian("TiChuFangJian", "1"),
        QiangZhiXiaMai("QiangZhiXiaMai", "2"),
        DanDuKaiMai("DanDuKaiMai", "3"),
        QuXiaoKaiMai("QuXiaoKaiMai", "4"),
        JiaRuLunMai("JiaRuLunMai", "5");
        /**
         * As in PTTeaidcardType, the code is returned, not the key, so JiaRuLunMai yields "5".
         */
        override fun getReportValue(): String {
            return value
        }
    }
    enum class PTCallbuttonType(var key: String, var value: String) {
        GongKaiShenFen("GongKaiShenFen", "1"),
        QuXiaoGongKai("QuXiaoGongKai", "2"),
        TuPian("TuPian", "3"),
        JiYu("JiYu", "4"),
        MaiKeFeng("MaiKeFeng", "5"),
        DanMuQuZhaKanQuanBu("DanMuQuZhaKanQuanBu", "6"),
        WeiGuanZheLieBiaoRuKou("WeiGuanZheLieBiaoRuKou", "7"),
        ShenQingFaYan("ShenQingFaYan", "8")
    }
    enum class PTInteractType(var key: String, var value: String){
        BaoYiBao("BaoYiBao", "1"),
        ZanTong("ZanTong", "2"),
        YinYong("YinYong", "3"),
        YouGongMing("YouGongMing", "4"),
        GanXie("GanXie", "5")
    }
    /**
     * ZhuanYeCePing is "4" here, "2" in PTPracticeType, and "1" in PTCbttypeType and
     * PTRecommendType.
     */
    enum class PTCollectType(var key: String, var value: String){
        SheQuShouCang("SheQuShouCang", "1"),
        XiLieCbt("XiLieCbt", "2"),
        DanJieCbt("DanJieCbt", "3"),
        ZhuanYeCePing("ZhuanYeCePing", "4"),
        MingXiang("MingXiang", "5"),
        FanFanLe("FanFanLe", "6"),
        BaiZaoYin("BaiZaoYin", "7")
    }
    enum class PTCollectskuType(var key: String, var value: String){
        Sku("Sku", "1"),
        ShanChu("ShanChu", "2")
    }
    /**
     * XiLieCbt is "1" here and "2" in PTCollectType, and MingXiang is "4" here against "5" there;
     * only DanJieCbt has "3" in both.
     */
    enum class PTPracticeType(var key: String, var value: String){
        XiLieCbt("XiLieCbt", "1"),
        ZhuanYeCePing("ZhuanYeCePing", "2"),
        DanJieCbt("DanJieCbt", "3"),
        MingXiang("MingXiang", "4")
    }
    enum class PTCbttimeType(var key: String, var value: String){
        ZuiJin("ZuiJin", "1"),
        ZuiZao("ZuiZao", "2")
    }
    /**
     * ShuXieLianXi is "4" here and "8" in PTModuleType.
     */
    enum class PTCbttypeType(var key: String, var value: String){
        ZhuanYeCePing("ZhuanYeCePing", "1"),
        XingDongQingDan("XingDongQingDan", "2"),
        LianZhongDuiHua("LianZhongDuiHua", "3"),
        ShuXieLianXi("ShuXieLianXi", "4"),
        MeiRiDaKa("MeiRiDaKa", "5"),
        KeChengZhengShu("KeChengZhengShu", "6")
    }
    enum class PTTestTabnameType(var key: String, var value: String){
        WeiWanCheng("WeiWanCheng", "1"),
        YiWanCheng("YiWanCheng", "2")
    }
    enum class PTTestButtontype(var key: String, var value: String){
        JiXuCeShi("JiXuCeShi", "1"),
        ZhaKanBaoGao("ZhaKanBaoGao", "2")
    }
    enum class PTChargeskuType(var key: String, var value: String){
        //专业测评
        ZhuanYeCePing("ZhuanYeCePing", "1"),
        //书信疗愈
        ShuXinLiaoYu("ShuXinLiaoYu", "2"),
        //茶花会
        ChaHuaHui("ChaHuaHui", "3"),
        //CBT小练习
        CBTXiaoLianXi("CBTXiaoLianXi", "4"),
        //共练营
        GongLianYing("GongLianYing", "5"),
        //系列冥想
        XiLieMingXiang("XiLieMingXiang", "6")
    }
    enum class PTChargebuttonType(var key: String, var value: String){
        //删除订单
        ShanChuDingDan("ShanChuDingDan", "1"),
        //查看详情
        ZhaKanXiangQing("ZhaKanXiangQing", "2"),
        //立即评价
        LiJiPingJia("LiJiPingJia", "3"),
        //查看评价
        ZhaKanPingJia("ZhaKanPingJia", "4")
    }
    /**
     * GuanZhu "1" matches PTFollowType, while YiGuanZhu and XiangHuGuanZhu continue at "2" and
     * "3".
     */
    enum class PTButtonType(var key: String, var value: String){
        //单项关注
        GuanZhu("GuanZhu", "1"),
        //已关注
        YiGuanZhu("YiGuanZhu", "2"),
        //相互关注
        XiangHuGuanZhu("XiangHuGuanZhu", "3")
    }
    /**
     * WeiXin and PengYouQuan keep the codes of PTShareType, with BaoCunBenDi added as "3".
     */
    enum class PTSaveType(var key: String, var value: String){
        /**
         * 分享到微信
         */
        WeiXin("WeiXin", "1"),
        /**
         * 分享到朋友圈
         */
        PengYouQuan("PengYouQuan", "2"),
        /**
         * 保存到本地
         */
        BaoCunBenDi("BaoCunBenDi", "3")
    }
    /**
     * ZhuanYeCePing is "1" as in PTChargeskuType, while BaiZaoYin is "2" here, "4" in
     * PTPsychicsType and "7" in PTCollectType.
     */
    enum class PTRecommendType(var key: String, var value: String){
        /**
         * 专业测评
         */
        ZhuanYeCePing("ZhuanYeCePing", "1"),
        /**
         * 白噪音
         */
        BaiZaoYin("BaiZaoYin", "2"),
        /**
         * 冥想
         */
        MingXiang("MingXiang", "3"),
        /**
         * 系列CBT训练
         */
        XiLieCBTXunLian("XiLieCBTXunLian", "4")
    }
    enum class PTEditType(var key: String, var value: String){
        /**
         * 公开
         */
        GongKai("GongKai", "1"),
        /**
         * 私密
         */
        SiMi("SiMi", "2")
    }
    enum class PTTabType2(var key: String, var value: String){
        /**
         * 最新
         */
        ZuiXin("ZuiXin", "1"),
        /**
         * 热门
         */
        ReMen("ReMen", "2")
    }
    enum class PTLockTag(var key: String, var value: String){
        /**
         * 未解锁
         */
        WeiJieSuo("WeiJieSuo", "1"),
        /**
         * 已解锁
         */
        YiJieSuo("YiJieSuo", "2")
    }
    enum class PTCompleteTag(var key: String, var value: String){
        /**
         * 待继续
         */
        DaiJiXu("DaiJiXu", "1"),
        /**
         * 已完成
         */
        YiWanCheng("YiWanCheng", "2")
    }
    enum class PTFilterType(var key: String, var value: String){
        /**
         * 展开筛选条件
         */
        ZhanKaiShaiXuanTiaoJian("ZhanKaiShaiXuanTiaoJian", "1"),
        /**
         * 收起筛选条件
         */
        ShouQiShaiXuanTiaoJian("ShouQiShaiXuanTiaoJian", "2")
    }
    enum class PTCbtfilterType(var key: String, var value: String){
        /**
         * 推荐
         */
        TuiJian("TuiJian", "1"),
        /**
         * 最多人练
         */
        ZuiDuoRenLian("ZuiDuoRenLian", "2"),
        /**
         * 正在限免
         */
        ZhengZaiXianMian("ZhengZaiXianMian", "3")
    }
    /**
     * JiXuLianXi is "3" here but "1" in PTPrabuttonType.
     */
    enum class PTDetailbuyType(var key: String, var value: String){
        /**
         * 解锁
         */
        JieSuo("JieSuo", "1"),
        /**
         * 开始练习
         */
        KaiShiLianXi("KaiShiLianXi", "2"),
        /**
         * 继续练习
         */
        JiXuLianXi("JiXuLianXi", "3"),
        /**
         * 重新练习
         */
        ChongXinLianXi("ChongXinLianXi", "4")
    }
    enum class PTEndingType(var key: String, var value: String){
        //落幕仪式
        LuoMuYiShi("LuoMuYiShi", "1"),
        //结束茶话会
        JieShuChaHuaHui("JieShuChaHuaHui", "2")
    }
    /**
     * JiShiWenZi is "1" and ShuXinLiaoYu "2" here; PTChargeskuType also gives ShuXinLiaoYu "2".
     */
    enum class PTCounselingType(var key: String, var value: String){
        //即时文字
        JiShiWenZi("JiShiWenZi", "1"),
        //书信疗愈
        ShuXinLiaoYu("ShuXinLiaoYu", "2")
    }
    enum class PTChatpageFrom(var key: String, var value: String){
        //聊遇列表卡片
        LiaoYuShiLieBiaoKaPian("LiaoYuShiLieBiaoKaPian", "1"),
        //个人主页立即聊遇按钮
        GeRenZhuYeLiJiLiaoYuAnNiu("GeRenZhuYeLiJiLiaoYuAnNiu", "2"),
        //消息列表聊天入口
        XiaoXiLieBiaoLiaoTianRuKou("XiaoXiLieBiaoLiaoTianRuKou", "3"),
        //主页立即匹配
        ZhuYeLiJiPiPei("ZhuYeLiJiPiPei", "4")
    }
    enum class PTCounselorpageFrom(var key: String, var value: String){
        LiaoYuZhuYe("LiaoYuZhuYe", "1"),
        YuLiaoYuShiDuiHuaYe("YuLiaoYuShiDuiHuaYe", "2"),
        SheQu("SheQu", "3")
    }
    enum class PTTeaidchannelType(var key: String, var value: String){
        ChaHuiTongHuaYeCanYuZheLieBiao("ChaHuiTongHuaYeCanYuZheLieBiao", "1"),
        ChaHuiZaiXianRenYuanLieBiao("ChaHuiZaiXianRenYuanLieBiao", "2"),
        ChaHuiYongHuDuanLunMaiLieBiao("ChaHuiYongHuDuanLunMaiLieBiao", "3"),
        ChaHuiZhuChiRenDuanLunMaiLieBiao("ChaHuiZhuChiRenDuanLunMaiLieBiao", "4")
    }
    /**
     * SheQuGuangChang is "1" and SheQuGuanZhu "2" here, the reverse of PTCommunityPage, where
     * SheQuGuanZhu is "1".
     */
    enum class PTSearchPageName(var key: String, var value: String){
        /** 社区广场 */
        SheQuGuangChang("SheQuGuangChang", "1"),
        /** 社区关注 */
        SheQuGuanZhu("SheQuGuanZhu", "2"),

        /**
         * Has no inline note. Its code "3" matches SpaceXiangQingYe in PTCommunityPage,
         * PTPlogSendEntranceInPage and PTUserpageEntranceInPage.
         */
        SpaceXiangQingYe("SpaceXiangQingYe", "3"),
        /** 心理首页 */
        XinLiShouYe("XinLiShouYe", "4"),
        /** 心理助眠 */
        XinLiZhuMian("XinLiZhuMian", "5"),
        /** 心理冥想 */
        XinLiMingXiang("XinLiMingXiang", "6"),
        /** 心理专业测评 */
        XinLiZhuanYeCePing("XinLiZhuanYeCePing", "7"),
        //社区自定义导航Tab
        SheQuZiDingYiDaoHangTab("SheQuZiDingYiDaoHangTab", "8")
    }

    /** 消息入口所在页面 */
    enum class PTInformationEntrancePageName(var key: String, var value: String){
        /** 社区 */
        SheQu("SheQu", "1"),
        /** 心理 */
        XinLi("XinLi", "2"),
        /** 聊遇 */
        LiaoYu("LiaoYu", "3"),
        /** 茶话会 */
        ChaHuaHui("ChaHuaHui", "4"),
        /** 我的 */
        WoDe("WoDe", "5")
    }

    /** 消息列表tab */
    enum class PTInformationListTabName(var key: String, var value: String){
        /** 通知 */
        TongZhi("TongZhi", "1"),
        /** 点赞 */
        DianZan("DianZan", "2"),
        /** 评论 */
        PingLun("PingLun", "3"),
        /** 关注 */
        GuanZhu("GuanZhu", "4"),
        /** 私信 */
        SiXin("SiXin", "5")
    }
    /** banner名称 */
    enum class PTBannerName(var key: String, var value: String){
        /** 推荐Space */
        TuiJianSpace("TuiJianSpace", "1"),
        /** 社区广场banner位置banner */
        SheQuGuangChangBanner("SheQuGuangChangBanner", "2"),
        /** 社区广场热门话题轮播位banner */
        SheQuGuangChangReMenHuaTiLunBoWei("SheQuGuangChangReMenHuaTiLunBoWei", "3"),
        /** 茶花会banner */
        ChaHuaHuiBanner("ChaHuaHuiBanner", "4"),
        /** 聊遇banner */
        LiaoYuBanner("LiaoYuBanner", "5"),
        /** 心理banner */
        XinLiBanner("XinLiBanner", "6")
    }
    /** banner所在页面 */
    enum class PTBannerInPage(var key: String, var value: String){
        /** 心理助眠banner */
        XinLiZhuMianBanner("XinLiZhuMianBanner", "1"),
        /** 社区广场 */
        SheQuGuangChangBanner("SheQuGuangChangBanner", "2"),
        /** 茶花会 */
        ChaHuaHuiBanner("ChaHuaHuiBanner", "3"),
        /**
         * LiaoYuBanner is "4" here and "5" in PTBannerName, and ChaHuaHuiBanner also differs ("3"
         * here, "4" there), so a banner key alone does not settle its code.
         */
        LiaoYuBanner("LiaoYuBanner", "4"),
        /** 心理首页banner */
        XinLiShouYeBanner("XinLiShouYeBanner", "5"),
        /** 心理专业测评banner */
        XinLiZhuanYeCePingBanner("XinLiZhuanYeCePingBanner", "6"),
        /** 心理冥想练习banner */
        XinLiMingXiangLianXiBanner("XinLiMingXiangLianXiBanner", "7"),
        /** 心理系列CBT练习banner */
        XinLiXiLieCBTLianXi("XinLiXiLieCBTLianXi", "8"),
        /** 心理单节CBT练习banner */
        XinLiDanJieCBTLianXi("XinLiDanJieCBTLianXi", "9"),
        /** 心理轻松一测banner */
        XinLiQingSongYiCe("XinLiQingSongYiCe", "10")
    }
    /** 底部导航按钮 */
    enum class PTBottomNaviButtonName(var key: String, var value: String){
        /** 月球 */
        YueQiu("YueQiu", "1"),
        /** 聊聊 */
        LiaoLiao("LiaoLiao", "2"),
        /** 聊遇 */
        LiaoYu("LiaoYu", "3"),
        /** 消息 */
        XiaoXi("XiaoXi", "4"),
        /** 社区 */
        SheQu("SheQu", "5")
    }
    /** 社区顶部的三个TAB */
    enum class PTCommunityTabName(var key: String, var value: String){
        /** 关注 */
        GuanZhu("GuanZhu", "1"),
        /** 广场 */
        GuangChang("GuangChang", "2"),
        /** 热门 */
        ReMen("ReMen", "3")
    }
    /** 发布动态入口 */
    enum class PTPlogSendEntranceInPage(var key: String, var value: String){
        /** 关注 */
        GuanZhu("GuanZhu", "1"),
        /** 广场 */
        GuangChang("GuangChang", "2"),
        /** SPACE详情页 */
        SpaceXiangQingYe("SpaceXiangQingYe", "3"),
        /** 话题详情页 */
        HuaTiXiangQingYe("HuaTiXiangQingYe", "4"),
        /** 个人主页 */
        GeRenZhuYe("GeRenZhuYe", "5"),
        /** 分享至社区 */
        FenXiangZhiSheQu("FenXiangZhiSheQu", "6"),
        /** 热门 */
        ReMen("ReMen", "7")
    }
    /** 社群各种页面 */
    enum class PTCommunityPage(var key: String, var value: String){
        /** 社区-关注 */
        SheQuGuanZhu("SheQuGuanZhu", "1"),
        /** 社区-广场 */
        SheQuGuangChang("SheQuGuangChang", "2"),
        /** Space详情页 */
        SpaceXiangQingYe("SpaceXiangQingYe", "3"),
        /** 话题详情页 */
        HuaTiXiangQingYe("HuaTiXiangQingYe", "4"),
        /** 个人主页 */
        GeRenZhuYe("GeRenZhuYe", "5"),
        /** 社区-收藏页 */
        SheQuShouCangYe("SheQuShouCangYe", "6"),
        /** 动态详情页 */
        DongTaiXiangQingYe("DongTaiXiangQingYe", "7"),
        /** Space列表页 */
        SpaceLieBiaoYe("SpaceLieBiaoYe", "8"),
        /** Space详情页的热门tab */
        SpaceXiangQingYeReMen("SpaceXiangQingYeReMen", "9"),
        /** 我关注的space列表页 */
        WoGuanZhuDeSpaceLieBiaoYe("WoGuanZhuDeSpaceLieBiaoYe", "10"),
        /** 推荐用户列表 */
        TuiJianYongHuLieBiao("TuiJianYongHuLieBiao", "11"),
        //社区自定义导航Tab
        SheQuZiDingYiDaoHangTab("SheQuZiDingYiDaoHangTab", "12"),
        //空间成员列表页
        SpaceChengYuanLieBiaoYe("SpaceChengYuanLieBiaoYe", "13"),
        //空间详情页精华TAB
        SpaceXiangQingYeJingHua("SpaceXiangQingYeJingHua", "14")
    }
    /** 社区页面用户操作 */
    enum class PTShequInteractType(var key: String, var value: String){
        /** 收藏 */
        ShouCang("ShouCang", "1"),
        /** 取消收藏 */
        QuXiaoShouCang("QuXiaoShouCang", "2"),
        /** 点赞 */
        DianZan("DianZan", "3"),
        /** 取消点赞 */
        QuXiaoDianZan("QuXiaoDianZan", "4"),
        //评论按钮点击
        PingLunAnNiuDianJi("PingLunAnNiuDianJi", "5"),
        //分享按钮点击
        FenXiangAnNiuDianJi("FenXiangAnNiuDianJi", "6"),
        //列表页动态评论框点击
        LieBiaoYeDongTaiPingLunKuangDianJi("LieBiaoYeDongTaiPingLunKuangDianJi", "7"),
        /** 编辑 */
        BianJi("BianJi", "8"),
        /** 公开 */
        GongKai("GongKai", "9"),
        /** 私密 */
        SiMi("SiMi", "10"),
        /** 删除 */
        ShanChu("ShanChu", "11"),
        /** 复制链接 */
        FuZhiLianJie("FuZhiLianJie", "12"),
        /** 不看此人 */
        BuKanCiRen("BuKanCiRen", "13"),
        /** 查看此人 */
        ZhaKanCiRen("ZhaKanCiRen", "14"),
        /** Space内容屏蔽 */
        SpaceNeiRongPingBi("SpaceNeiRongPingBi", "15"),
        /** 设为公告 */
        SheWeiGongGao("SheWeiGongGao", "16"),
        /** 详情页底部评论框点击 */
        XiangQingYeDiBuPingLunKuangDianJi("XiangQingYeDiBuPingLunKuangDianJi", "17")
    }
    /** 进入不同用户主页的入口 */
    enum class PTUserpageEntranceInPage(var key: String, var value: String){
        /** 社区广场 */
        SheQuGuangChang("SheQuGuangChang", "1"),
        /** 社区关注页 */
        SheQuGuanZhu("SheQuGuanZhu", "2"),

        /**
         * Uses the same code "3" as SpaceXiangQingYe in PTSearchPageName; codes in this enum run
         * without gaps up to QiTa's "11".
         */
        SpaceXiangQingYe("SpaceXiangQingYe", "3"),

        HuaTiXiangQingYe("HuaTiXiangQingYe", "4"),

        /**
         * DongTaiXiangQingYe is "5" here but "7" in PTCommunityPage and
         * PTCommunityComplaintEntrancePag.
         */
        DongTaiXiangQingYe("DongTaiXiangQingYe", "5"),

        ChaHuaHuiFangJian("ChaHuaHuiFangJian", "6"),
        /** 社区收藏页 */
        SheQuShouCangYe("SheQuShouCangYe", "7"),
        /** 消息列表页 */
        XiaoXiLieBiaoYe("XiaoXiLieBiaoYe", "8"),
        /** Space详情页热门tab */
        SpaceXiangQingYeReMen("SpaceXiangQingYeReMen", "9"),
        /** 个人主页 */
        GeRenZhuYe("GeRenZhuYe", "10"),

        QiTa("QiTa", "11")
    }

    /** 活动按钮类型 */
    enum class PTPartyButtonType(var key: String, var value: String){
        /** 立即预约 */
        LiJiYuYue("LiJiYuYue", "1"),
        /** 免费报名 */
        MianFeiBaoMing("MianFeiBaoMing", "2"),
        /** 预约围观 */
        YuYueWeiGuan("YuYueWeiGuan", "3"),
        /** 免费报名参加研聊 */
        MianFeiBaoMingCanJiaYuLiao("MianFeiBaoMingCanJiaYuLiao", "4"),
        /** 立即进入 */
        LiJiJinRu("LiJiJinRu", "5"),
        /** 立即报名 */
        LiJiBaoMing("LiJiBaoMing", "6")
    }
    /** 操作所在页面 */
    enum class PTOperationInPage(var key: String, var value: String){
        /** 社区-关注 */
        SheQuGuanZhu("SheQuGuanZhu", "1"),
        /** 社区-广场 */
        SheQuGuangChang("SheQuGuangChang", "2"),
        /** Space详情页 */
        SpaceXiangQingYe("SpaceXiangQingYe", "3"),
        /** 话题详情页 */
        HuaTiXiangQingYe("HuaTiXiangQingYe", "4")
    }

    /** 咨询师状态 */
    enum class PTConsultantState(var key: String, var value: String) {
        /**
         * Codes follow declaration order, from KeJieDan "1" to YuWoFuWuZhong "4".
         */
        KeJieDan("KeJieDan", "1"),
        XiuXiZhong("XiuXiZhong", "2"),
        FuWuZhong("FuWuZhong", "3"),
        YuWoFuWuZhong("YuWoFuWuZhong", "4")
    }

    /** 心理咨询订单类型 */
    enum class PTConsultOrderType(var key: String, var value: String) {
        WoBuCunZaiYiShangQingKuang("WoBuCunZaiYiShangQingKuang", "1"),
        /**
         * JiShiWenZi and ShuXinLiaoYu take "2" and "3" here, not the "1" and "2" they have in
         * PTCounselingType.
         */
        JiShiWenZi("JiShiWenZi", "2"),
        ShuXinLiaoYu("ShuXinLiaoYu", "3"),
        /**
         * The constant is named _30FenZhong because a Kotlin identifier cannot begin with a digit,
         * but its key is "30FenZhong". Here key and name differ, so
         * PTConsultOrderType.valueOf("30FenZhong") throws IllegalArgumentException, while a scan
         * that compares key finds the constant.
         */
        _30FenZhong("30FenZhong", "4"),
        /**
         * _60FenZhong has the same split between name and key; its key is "60FenZhong" and its
         * code is "5".
         */
        _60FenZhong("60FenZhong", "5")
    }

    enum class PTPsychicsType(var key: String, var value: String) {
        /**系列CBT练习*/
        XiLieCBTLianXi("XiLieCBTLianXi", "1"),
        /**单节CBT练习*/
        DanJieCBTLianXi("DanJieCBTLianXi", "2"),
        /**助眠*/
        ZhuMian("ZhuMian", "3"),
        /**白噪音*/
        BaiZaoYin("BaiZaoYin", "4"),
        /**冥想练习*/
        MingXiangLianXi("MingXiangLianXi", "5"),
        /**呼吸练习*/
        HuXiLianXi("HuXiLianXi", "6"),
        /**专业测评*/
        ZhuanYeCePing("ZhuanYeCePing", "7"),
        /**轻松一测*/
        QingSongYiCe("QingSongYiCe", "8")
    }

    //我的页面各按钮点击
    enum class PTMinPageButtonClick(var key: String, var value: String) {
        /**头像*/
        TouXiang("TouXiang", "1"),
        /**昵称*/
        NiCheng("NiCheng", "2"),
        /**心情记录*/
        XinQingJiLu("XinQingJiLu", "3"),
        /**社区动态*/
        SheQuDongTai("SheQuDongTai", "4"),
        /**关注*/
        GuanZhu("GuanZhu", "5"),
        /**粉丝*/
        FenSi("FenSi", "6"),
        /**我的收藏*/
        WoDeShouCang("WoDeShouCang", "7"),
        /**练习历史*/
        LianXiLiShi("LianXiLiShi", "8"),
        /**翻翻乐*/
        FanFanLe("FanFanLe", "9"),
        /**戳泡泡*/
        ChuoPaoPao("ChuoPaoPao", "10"),
        /**订单*/
        DingDan("DingDan", "11"),
        /**钱包*/
        QianBao("QianBao", "12"),
        /**我的礼包*/
        WoDeLiBao("WoDeLiBao", "13"),
        /**企业用户*/
        QiYeYongHu("QiYeYongHu", "14"),
        /**建议反馈*/
        JianYiFanKui("JianYiFanKui", "15"),
        /**设置*/
        SheZhi("SheZhi", "16")
    }

    //发布动态分享渠道
    enum class PTShareButtonType(var key: String, var value: String) {
        /**社区分享*/
        SheQu("SheQu", "1"),
        /**微信分享*/
        WeiXin("WeiXin", "2"),
        /**朋友圈分享*/
        PengYouQuan("PengYouQuan", "3"),
        /**保存图片*/
        BaoCunTuPian("BaoCunTuPian", "4"),
        /**生成海报*/
        ShengChengHaiBao("ShengChengHaiBao", "5")
    }

    enum class PTConsultantMathEntrancePg(var key: String, var value: String) {
        /**聊遇首页*/
        LiaoYuShouYe("LiaoYuShouYe", "1"),
        /**聊遇会话页的系统提醒*/
        LiaoYuHuiHuaYeDeXiTongTiXing("LiaoYuHuiHuaYeDeXiTongTiXing", "2")
    }
    /**
     * 举报点击入口页面
     */
    enum class PTCommunityComplaintEntrancePag(var key: String, var value: String) {
        /** 社区-关注 */
        SheQuGuanZhu("SheQuGuanZhu", "1"),
        /** 社区-广场 */
        SheQuGuangChang("SheQuGuangChang", "2"),
        /** Space详情页-最新tab */
        SpaceXiangQingYeZuiXin("SpaceXiangQingYeZuiXin", "3"),
        /** 话题详情页 */
        HuaTiXiangQingYe("HuaTiXiangQingYe", "4"),
        /** 个人主页 */
        GeRenZhuYe("GeRenZhuYe", "5"),
        /** 社区-收藏页 */
        SheQuShouCangYe("SheQuShouCangYe", "6"),
        /** 动态详情页 */
        DongTaiXiangQingYe("DongTaiXiangQingYe", "7"),
        /** Space列表页 */
        SpaceLieBiaoYe("SpaceLieBiaoYe", "8"),
        /** Space详情页热门tab */
        SpaceXiangQingYeReMen("SpaceXiangQingYeReMen", "9"),
        /** 个人主页右上角更多上报 */
        GeRenZhuYeYouShangJiaoGengDuoShangBao("GeRenZhuYeYouShangJiaoGengDuoShangBao", "10"),
        /** 动态详情页评论区长按评论上报 */
        DongTaiXiangQingYePingLunQuZhangAnPingLunShangBao("DongTaiXiangQingYePingLunQuZhangAnPingLunShangBao", "11"),
        /** 茶花会进入房间点击用户头像上报 */
        ChaHuaHuiJinRuFangJianDianJiYongHuTouXiangShangBao("ChaHuaHuiJinRuFangJianDianJiYongHuTouXiangShangBao", "12"),
        /** 茶花会长按文字发言上报 */
        ChaHuaHuiZhangAnWenZiFaYanShangBao("ChaHuaHuiZhangAnWenZiFaYanShangBao", "13"),
        /** 私信页面点击右上角上报 */
        SiXinYeMianDianJiYouShangJiaoShangBao("SiXinYeMianDianJiYouShangJiaoShangBao", "14"),
        /** 其他 */
        Other("Other", "15"),
    }

    /**
     * Lets parseListToString take constants from different enums in one list. In this class,
     * PTTeaidcardType and PTHostTeadidcardType implement it, and both return their value.
     */
    interface IGetValue{
        /**
         * Declared nullable, although both implementations here return a non-null String. A null
         * from another implementation would be appended by parseListToString as the four
         * characters null, by StringBuilder's rule for a null String.
         */
        fun getReportValue(): String?
    }

    /**
     * The helpers live in the companion, so they are called on the class name without creating a
     * Records.
     */
    companion object {
        /**
         * Joins each item's getReportValue with commas and no spaces; an empty list gives an empty
         * string. For example, [PTTeaidcardType.GanXie, PTHostTeadidcardType.DanDuKaiMai] gives
         * "4,3".
         */
        fun parseListToString(list: List<IGetValue>): String {
            val sb = StringBuilder()
            for (item in list) {
                // Puts a comma before every item except the first, decided by whether the builder
                // already holds text, so no leading or trailing comma appears: two items give
                // exactly one separator.
                if (sb.isNotEmpty()) {
                    sb.append(',')
                }
                // Appends the code as returned, and duplicates are kept, so two GanXie entries
                // yield "4,4".
                sb.append(item.getReportValue())
            }
            return sb.toString()
        }

        /**
         * Performs the same join for arbitrary objects, using each item's text form. The enums
         * here do not override toString, so their constants appear by name, not code:
         * listOf(PTJudgeType.Fou, 7) gives "Fou,7".
         */
        fun parseAnyListToString(list: List<Any>): String {
            val sb = StringBuilder()
            for (item in list) {
                if (sb.isNotEmpty()) {
                    sb.append(',')
                }
                // StringBuilder.append(Any) writes String.valueOf(item), so numbers keep their
                // decimal form, and a nested list appears as [a, b], whose own commas then mix
                // with the separators.
                sb.append(item)
            }
            return sb.toString()
        }
    }

}
