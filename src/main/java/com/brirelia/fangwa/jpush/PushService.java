package com.brirelia.fangwa.jpush;

import cn.jpush.android.service.JCommonService;

//这是极光推送SDK的后台服务进程，如需在自己项目中使用，请使用此类声明为后台服务或在自己项目中创建一个自己后台服务再参照此类内容处理。
public class PushService extends JCommonService { 
}
