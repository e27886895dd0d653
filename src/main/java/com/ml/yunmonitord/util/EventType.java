/*
 * Defines a flat table of integer codes and does no work of its own: there are no methods, only
 * public static int fields that other classes read by name. Most fields are static final
 * compile-time constants, grouped into hexadecimal bands such as 0x00005xxx, 0x0001xxxx,
 * 0x00011xxx and 0x0010xxxx. A handful are small decimal or short-hex values instead. The first
 * ten fields are static but not final, so they are the only shared mutable state here, and any
 * class can overwrite them at runtime. Declaration order carries no meaning, so a field's
 * neighbours in the file are often not its numeric neighbours.
 */
package com.ml.yunmonitord.util;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance holds
 * nothing, because every field is static, so all reads go through the class name.
 */
public class EventType {
	public static int FRAMES_MAIN_I = 0x01;								//视频帧中的I帧
	public static int FRAMES_SUB_I = 0x12;								//视频帧中的I帧
	public static int FRAMES_SMART_I = 0x1B;							//视频帧中的I帧
	public static int FRAMES_MAIN_P = 0x19;								//视频帧中的P帧
	public static int FRAMES_SUB_P = 0x13;								//视频帧中的P帧
	public static int FRAMES_SMART_P = 0x1C;							//视频帧中的P帧
	/**
	 * This value is 8 in decimal and, like the frame codes above, can be reassigned at runtime
	 * because it is not final.
	 */
	public static int VIDEOCODECID_H264_HISI_RTP = 0x08;    //RTP码流

	/**
	 * These three values are held in separate mutable fields, not in an array. Any code comparing
	 * against them reads whatever value is current at the moment it runs.
	 */
	public static int ALIIOT_LOCAL_LOGO_MAGIC = 24;                 //本地识别标志
	public static int ALIIOT_LOCAL_LOGO_MAGIC1 = 71;
	public static int ALIIOT_LOCAL_LOGO_MAGIC2 = 57;



	/**
	 * Everything from here on is static final with a constant initializer, so javac copies each
	 * value into the classes that use it. After changing a number here, every class that
	 * references it must be recompiled, or it keeps the old value.
	 */
	public static final int TEST = 0x1001;									//测试
	/**
	 * At 65537, this is the lowest value in the 0x0001xxxx band that most request codes below
	 * occupy.
	 */
	public static final int KIT_DEBUG_PING = 0x00010001;
	public static final int GET_VERIFICATION_CODE = 0x00010003;				//获取验证码
	public static final int GET_VERIFICATION_CODE_ACCOUNT_TRANSFER = 0x00010092;	//获取验证码用于账号转移

	public static final int USER_LOGIN_FOR_PASSWORD = 0x00010002;			//验证登录
	public static final int USER_REGISTER = 0x00010004;						//验证注册
	public static final int USER_RESET_PASSWORD = 0x00010005;				//重置密码
	public static final int LIST_BINDING_BY_ACCOUNT = 0x00010006;			//列出根据账号绑定的设备
	public static final int QUERY_PRODUCTINFO_PRODUCTKEY = 0x00010007;		//查询ProductKey信息
	public static final int SET_DEVICE_NICKNAME = 0x00010009;				//设置设备昵称
	/**
	 * Declared after 0x00010009 even though its value is 0x00010008. Reordering declarations is
	 * harmless; changing values is not.
	 */
	public static final int USER_BIND_DEVICE = 0x00010008;					//用户绑定设备
	public static final int UNBIND_ACCOUNT_DEVICE = 0x0001000A;				//用户解绑设备
	public static final int WIFI_DEVICE_UPDATA = 0x0001000B;				//wifi设备更新
	public static final int USER_LOGIN_FOR_WITHOUT_PASSWORD = 0x0001000C;	//免密码登陆
	public static final int GET_VERIFICATION_CODE_FOR_RESET_PASSWORD = 0x0001000D;//获取验证码用于重置密码
	public static final int GET_ACCOUNT_DEV = 0x00010014;					//获取分享 账号下 的设备


	/**
	 * 0x00010010 is 65552, directly after GET_OBJECT_MODEL at 0x0001000F. Hex continues 0x0F to
	 * 0x10, with no decimal-style skip here.
	 */
	public static final int GET_BINDING_DEV = 0x00010010;					//绑定设备
	public static final int GET_SHARER_QRCODE = 0x00010011;					//获取分享的二维码
	public static final int SUBMIT_SHARING_RULES = 0x00010012;				//上传规则和二维码
	public static final int USER_JOIN_SHARE = 0x00010015;					//加入分享
	public static final int GET_DEVICE_SHARE_RULE = 0x00010016;				//获取分享规则
	public static final int EDIT_SHARING_RULES = 0x00010017;				//编辑分享规则
	public static final int DELET_SHARING_RULES = 0x00010019;				//删除分享规则
	public static final int UPDATA_MEDIA_FILE = 0x0001001F;					//更新资料
	public static final int EDIT_USER_INFO = 0x0001001B;					//编辑用户信息
	public static final int FEED_BACK = 0x0001001C;							//反馈
	public static final int SHARE_COUNT_USER = 0x0001001A;					//分享人数
	public static final int GET_RECORD_LIST = 0x0001001D;					//请求云录像文件列表
	public static final int GET_OBJECT_MODEL = 0x0001000F;					//获取设备功能点\自定义设备类型
	public static final int GET_CHAILD_DEVICE = 0x0001000E; 				//获取子设备列表 
	public static final int GET_DEVICE_PROPERTY = 0x00010020;				//获取设备属性

	/**
	 * The two device-list request codes are unrelated numbers, 0x0001001E and 0x000100AB, so
	 * neither can be computed from the other.
	 */
	public static final int UPATA_DEVICE_LIST_TO_REQUEST = 0x0001001E;
	public static final int UPATA_DEVICE_LIST_TO_REQUEST2 = 0x000100AB;
	/**
	 * This value is in the 0x0010xxxx band, not 0x0001xxxx. 0x00100058 is 1048664, while
	 * SHOW_LOADING_VIEW_NORESPONSEBACK at 0x00010058 is 65624, so dropping or shifting one zero
	 * selects a different code.
	 */
	public static final int UPATA_DEVICE_LIST_TO_REQUEST_CHILD = 0x00100058; //子设备ID列表，目前被用在刷新设备电量处
	/**
	 * Although it has no I8H prefix, this value falls inside the 0x00005xxx block. It sits between
	 * I8H_REALPLAY_VOICE 0x00005048 and I8H_GET_USER_PERMISSION_NVR 0x0000504A.
	 */
	public static final int BIND_TYPE_FAIL_TIMEOUT = 0x00005049;		 // 二维码添加设备，超时

	public static final int IP_CONNECTION_SEARCH_DEVICE = 0x000100A6;
	public static final int DEVICE_LIST_UPDATA = 0x00011000;
	public static final int GET_MICROPHONE_VOLUME = 0x000100AD;
	public static final int SET_MICROPHONE_VOLUME = 0x000100AE;
	public static final int SET_FLOW_THRESHOLD = 0x00010098;
	public static final int GET_MOTIONDETECTIONINFO = 0x000100AF;
	public static final int SET_MOTIONDETECTIONINFO = 0x000100B0;
	public static final int GET_PK_DN_FOR_TOKEN = 0x000100A8;
	public static final int WIFI_CHANGED = 0x000100A9;
	public static final int CHECK_DISTRIBUTION_NETWORK = 0x000100AA;
	public static final int UPDATE_SEARCH_DATA = 0x000100A7;
	public static final int REFRESH_4_SEARCHLAN = 0x10145;


	public static final int DEVICE_LIST_UPDATA_FOR_SORT = 0x00010021;

	public static final int GET_ALIYUN_USERINFO = 0x00010042;				//获取当前用户信息
	public static final int UPDATA_USER_INFO = 0x00011001;					//更新当前用户信息
	public static final int EDIT_ALIYUN_USERINFO = 0x00010043;				//更新阿里云用户信息
	public static final int EDIT_USER_PASSWORD = 0x00010044;				//更新阿里云用户密码
	public static final int UPLOAD_FILE = 0x00010045;						//上传文件
	public static final int EDIT_USER_ICON = 0x00010046;					//更新用户头像（手机端本地操作）
	public static final int EDIT_USER_NAME = 0x00010047;					//更新用户姓名（手机端本地操作）
	public static final int SHARED_USER_INFO = 0x00010040;					//共享用户信息
	public static final int UPDATA_SHARED_LIST = 0x00010041;				//更新共享用户信息
	/**
	 * These two are written in decimal. 65696 is 0x000100A0 and 65697 is 0x000100A1, so they
	 * belong to the same 0x0001xxxx band as the hex codes around them and must be checked against
	 * it for clashes.
	 */
	public static final int CANCLE_ACCOUNT = 65696;
	public static final int DELET_ACCOUNT = 65697;


	/**
	 * With ENCRYPTION, UPDATE_IMG_LIST, the alarm-switch pair and others spread through the file,
	 * this fills 0x00100051 to 0x00100059 without gaps.
	 */
	public static final int GET_DEVICE_BIND_USER_INFO = 0x00100052;			//获取设备绑定时的用户信息（用于设备本地升级）
	public static final int UPDATE_MESSAGES_NUMBER = 0x00100054;  	//修改message界面未读信息
	public static final int SET_DEVICE_PROPERTY = 0x00100053;  		//设置设备属性

	//设备配置界面
	public static final int ALIYUNSERVICE_GET_WIFIINFO = 0x00100080; 	// 获取附近wifi列表
	/**
	 * Together with the video-manage, OSD, alarm and audio codes below, this forms 0x00100080 to
	 * 0x00100090. Note that 0x00100089 is followed by 0x00100090, skipping 0x0010008A to
	 * 0x0010008F.
	 */
	public static final int ALIYUNSERVICE_CHANGE_WIFI = 0x00100081; 	// 改变wifi
	public static final int VIDEO_MANAGE_GET = 0x00100082;   // 获取录像管理
	public static final int VIDEO_MANAGE_SET = 0x00100083;   // 设置录像管理
	public static final int VIDEO_MANAGE_SDFORMAT = 0x00100084;   // 格式化SD卡
	public static final int OSD_CONFIG_GET = 0x00100085;   // 获取OSD配置
	public static final int OSD_CONFIG_SET = 0x00100086;   // 设置OSD配置
	public static final int ALARM_CONFIG_GET = 0x00100087;   // 获取报警配置
	public static final int ALARM_CONFIG_SET = 0x00100088;   // 设置报警配置
	public static final int AUDIO_SET = 0x00100089;   // 声音设置
	public static final int AUDIO_CUSTOM_SET = 0x00100090;   // 自定义声音设置
	public static final int ALIYUNSERVICE_GET_LIVEVIEWABILITY = 0x00010022;  // 获取是否具有直播能力  0:不具备 1：具备
	/**
	 * These three values are 35, 36 and 37 in decimal. Being compile-time constants, they can
	 * still share a switch with the larger codes, as long as no other case in that switch has the
	 * same value.
	 */
	public static final int ALIYUNSERVICE_GET_VIDEOEFFECT = 0x23;// 获取视频特效
	public static final int ALIYUNSERVICE_PTZ_CONTROL =0x24;//云台控制
	public static final int ALIYUNSERVICE_PTZ_CONTROL_STOP =0x25;//停止云台控制
	public static final int ALIYUNSERVICE_GET_CHANNELABILITY =0x00010026;//编码能力
	public static final int ALIYUNSERVICE_SHARE_DEVICE_STOP =0x0001007A;//停止共享
	public static final int ALIYUNSERVICE_SHARE_DEVICE_BACK =0x00010079;//重新共享或取消更新共享列表
	/**
	 * The encode set/ability codes are not paired by adjacent numbers. Main set is 0x00010027,
	 * main ability 0x00010029, child set 0x0001002A and child ability 0x0001002B, with 0x00010028
	 * taken by UPDATA_CHANNEL_ENCODED.
	 */
	public static final int ALIYUNSERVICE_DEVICE_ENCODE_SET_MAIN =0x00010027;//编码能力设置
	public static final int ALIYUNSERVICE_DEVICE_ENCODE_ABILITY_MAIN =0x00010029;//主码流信息集合
	public static final int ALIYUNSERVICE_DEVICE_ENCODE_ABILITY_CHILD =0x0001002B;//子码流信息集合
	public static final int ALIYUNSERVICE_DEVICE_ENCODE_SET_CHILD =0x0001002A;//子码流信息设置
	public static final int UPDATA_CHANNEL_ENCODED=0x00010028;//刷新编码能力界面
	public static final int ALIYUNSERVICE_DEVICE_RECORDING_PLAN=0x0001002C;//录像计划
	public static final int UPDATA_RECORDING_PLAN=0x0001002D;//刷新录像计划界面
	public static final int ALIYUNSERVICE_GET_NETCARD_LIST_INFO=0x00010034;//网卡信息列表
	public static final int ALIYUNSERVICE_GET_NETCARD_LIST_COLLECTION=0x00010078;//网卡信息列表集合
	public static final int ALIYUNSERVICE_GET_BASEINFO=0x00010030;//获取设备基本信息
	/**
	 * 0x00011100 is only one below GET_VOLUME_CONFIG at 0x00011101. The 0x000111xx run is kept
	 * apart from the 0x000110xx run by the third hex digit.
	 */
	public static final int ALIYUNSERVICE_GET_BASEINFO_TEST=0x00011100;//获取设备基本信息 测试
	public static final int UPDATA_DEVICE_BASE_INFO=0x00010031;//更新疲软基本信息
	public static final int ALIYUNSERVICE_GET_BASEINFOABILITY=0x0001002F;///获取设备基本信息能力项
	public static final int ALIYUNSERVICE_GET_DEVICEABILITY=0x0001002E;//获取设备功能项描述
	public static final int ALIYUNSERVICE_DAYLIGHT_SAVING_TIME=0x00010071;//夏令时

	public static final int SHOW_LOADING_VIEW =0x00010038;//显示loading视图
	public static final int DISMISS_LOADING_VIEW =0x00010039;//关闭loading视图
	public static final int RELEASE_LOADING =0x0001100C;//释放loading
	public static final int GET_ALARM_MESSAGE_LIST =0x0001003A;//get报警信息列表
    public static final int GET_ALARM_NEW_MESSAGE_LIST =0x0001007F;   //get报警最新一条信息列表
	public static final int UPDATA_ALARM_MESSAGE =0x0001003B;//更新报警信息列表
	public static final int DELET_ALARM_MESSAGE_LIST =0x0001004A;//删除报警信息
	public static final int GET_ALARM_MESSAGE_LIST_MORE =0x00010049;//get报警信息列表 more
	public static final int UPDATA_ALARM_MESSAGE_DATA =0x00010048;//更新报警信息列表 more
	public static final int EDIT_DEVICE_NICK_NAME =0x000100AC;//编辑设备昵称（成功界面用）

	public static final int ALIYUNSERVICE_GET_CHANNEL_INFO=0x00010032;//获取通道信息
	public static final int UPDATA_DEVICE_CHANNEL_INFO=0x00010033;//更新设备通道信息

	public static final int UPDATA_PUSH_SET_INFO=0x0001004C;//更新推送设置信息
	public static final int GET_PUSH_SET=0x0001004B;//get设置推送信息
	public static final int SET_PUSH_SET=0x0001004D;//set设置推送信息

	public static final int UPDATA_DEVICE_NETWORK_INFO=0x00010035;//更新网络设置
	public static final int ALIYUNSERVICE_GET_TIME_SET_INFO=0x00010036;//获取时间设置信息
	/**
	 * The second time-setting code, 0x0000504D, lies in the 0x00005xxx block, not beside the first
	 * at 0x00010036.
	 */
	public static final int ALIYUNSERVICE_GET_TIME_SET_INFO2 = 0x0000504D;
	public static final int UPDATA_DEVICE_TIMESET_INFO=0x00010037;//更新时间设置信息
	//通知刷新
	public static final int SET_PUSH_TIME=0x0001007C;//设置推送时间
	public static final int GET_PUSH_TIME=0x0001007B;//获取推送时间
	public static final int ADD_DEVICE_TO_OUR_SERVICE=0x0001003C;//添加设备至我们的服务器
	public static final int DELET_DEVICE_TO_OUR_SERVICE=0x0001003D;//删除我们服务器上的设备信息
	public static final int DELET_DEVICE_TO_OUR_SERVICE_NO_DELET_ALIYUN=0x00010084;//删除我们服务器上的设备信息 没有删除阿里云的设备
	public static final int ALIYUNSERVICE_DEVICE_RESET=0x0001003E;//出厂恢复
	public static final int ALIYUNSERVICE_DEVICE_RESET_FOR_DELETE_DEVICE=0x00010055;//删除设备
	public static final int ALIYUNSERVICE_DEVICE_RESTOREDEFAULT=0x0001003F;//恢复默认
	public static final int DELETE_SHARED_DEVICE=0x00010068;//分享删除设备
	public static final int DELETE_DEVICE_TYPE=0x0001005A;//删除设备类型
	public static final int APP_DOWNLOAD_LINK=0x00010056;//应用下载链接

	/**
	 * The six exception codes on this line and the five below cover exactly 0x00010072 to
	 * 0x00010077, but they are declared in the order 74, 73, 75, 76, 72, 77.
	 */
	public static final int ALIYUNSERVICE_DEVICE_ENCODE_ABILITY_MAIN_EXCEPTION=0x00010074;//解析异常错误提示
	public static final int ALIYUNSERVICE_DEVICE_ENCODE_SET_MAIN_EXCEPTION=0x00010073;//解析异常错误提示
	public static final int ALIYUNSERVICE_DEVICE_ENCODE_SET_CHILD_EXCEPTION=0x00010075;//解析异常错误提示
	public static final int ALIYUNSERVICE_DEVICE_ENCODE_ABILITY_CHILD_EXCEPTION=0x00010076;//解析异常错误提示
	public static final int ALIYUNSERVICE_GET_CHANNELABILITY_EXCEPTION=0x00010072;//解析异常错误提示
	public static final int ALIYUNSERVICE_GET_CHANNELABILITY_EXCEPTION2=0x00010077;//解析异常错误提示


	/**
	 * 0x0001100B is one above UPDATA_PIC_ALARM_SINGLE at 0x0001100A, declared further down.
	 */
	public static final int ALL_PIC_ALARM=0x0001100B;     //获取一天所有图文信息
	public static final int ACCOUNT_TRANSFER=0x00010093;  //账号转移
	// 系统管理--------------------------------------------------
	public static final int QUERY_4_ELEMENT_INFO = 0x0001005B;	//4要素查询
	public static final int QUERY_LICENSE_INFO = 0x0001005C;	// 开发者后台查询license
	/**
	 * The check variant is 0x000100B8, far from the base query at 0x0001005B.
	 */
	public static final int QUERY_4_ELEMENT_INFO_CHECK = 0x000100B8;	//4要素查询.校验


	//告警-----------------------------------------------------
	public static final int QUERY_PIC_ALARM=0x0001004F;	//查询图文报警
	public static final int QUERY_PIC_ALARM_SINGLE=0x00010080;	//查询单条图文报警
	public static final int UPDATA_PIC_ALARM_SINGLE=0x0001100A;	//更新单条图文报警


	public static final int DELAYED_REFRESH_LIST=0x00011009;//延迟刷新
	public static final int ALIYUNSERVICE_GET_RECORDFILEDAY=0x00010052;//是否有回放
	public static final int UPDATA_HAS_FILE_DAY=0x00010051;//是否有回放，null
	public static final int FILE_EXIST_FOR_MONTH=0x00010054;//获取某个月是否有文件下载
	public static final int CLEAR_SELECT_DATA=0x00010053;//下载选择按钮清空选择数据
	public static final int QUERY_PRODUCTINFO_PRODUCTKEY_ACTIVATE  = 0x00010066; //激活查询ProductKey信息
	public static final int USER_BIND_DEVICE_ACTIVATE     = 0x00010067;	//激活 用户绑定设备
	public static final int DEVICE_FIRMWARE_UPGRADE_REQUEST  = 0x00010063;	 //设备固件升级请求
	public static final int DEVICE_FIRMWARE_UPGRADE_CHECK  = 0x00010064;	 //设备固件升级请求
	public static final int DEVICE_FIRMWARE_UPGRADE_PROGRESS  = 0x00010065;	//设备固件升级进度


	public static final int QUERY_DEVICE_BATCH  = 0x00010062;	//批量查询数据
	public static final int RESET_STEP_STATUS  = 0x0001005E;	//重设配网步骤状态
	public static final int ADD_DEVICE_FRAGMENT_FOR_QRVIEW  = 0x0001005F;	//添加扫描二维码页面
	public static final int DELET_DEVICE_FRAGMENT_FOR_QRVIEW  = 0x00010060;	//删除扫描二维码页面
	public static final int QUERY_SERVER_NOTIFY  = 0x00010061;	// 查询通知服务器
	/**
	 * With REFRESH_DEVICE_STATUS at 0x00100093 placed between get and set, plus
	 * DEVICE_CHANNEL_STATUS 0x00100091 and AUDIO_CUSTOM_SET 0x00100090 elsewhere, the run
	 * 0x00100090 to 0x00100096 is fully used.
	 */
	public  static final int PRESET_GET  = 0x00100092; 	//获取预置点
	public  static final int PRESET_SET  = 0x00100094; 	//设置预置点
	public  static final int PRESET_DELETE  = 0x00100096; 	//删除预置点
	public  static final int PRESET_CALL  = 0x00100095;		//调用预置点
	public  static final int REFRESH_DEVICE_STATUS  = 0x00100093;		//刷新设备状态

	// 二维码绑定参数
	public static final int BIND_DEVICE_BY_SEARCH				= 0x00010140;
	public static final int BIND_DEVICE_BY_SEARCH_SUCCEED		= 0x00010141;
	public static final int BIND_DEVICE_BY_SEARCH_FAILED		= 0x00010142;
	/**
	 * 0x00010013 sits among the early account and share codes, not with the 0x000101xx search-bind
	 * codes just above.
	 */
	public static final int BIND_DEVICE_QRCODE = 0x00010013;	// 二维码绑定     SelfDefineActivity

	// 获取报警支持项  设置报警支持项
	public static final int GET_ALARM_SUPPORT = 0x00010400;		//获取设备的报警支持项
	public static final int GET_ALARM_TYPE = 0x00010401;		//获取不同通道支持的报警项
	public static final int SET_ALARM_ON = 0x00010402;			//设置不同通道的报警项状态为布防
	public static final int SET_ALARM_OFF = 0x00010403;			//设置不同通道的报警项状态为撤防

	/**
	 * Across the file, all 22 values from 0x00011000 to 0x00011015 are taken by scattered
	 * declarations, so a new code in this run starts at 0x00011016.
	 */
	public static final int ADD_DEVICE_LAN_GET_TOKEN_ERROR=0x00011012;
	public static final int ADD_DEVICE_LAN_PARAMETER_ERROR=0x0001100E;
	public static final int ADD_DEVICE_LAN_WIFI_INFO_ERROR=0x0001100F;
	public static final int ADD_DEVICE_LAN_CONNECT_DEVICE_AP=0x00011010;
	public static final int ADD_DEVICE_LAN_RECOVER_WIFI=0x00011011;
	public static final int ADD_DEVICE_LAN_CONFIGURE_NETWORK_ERROR=0x00011015;
	public static final int ADD_DEVICE_LAN_GET_TOKEN=0x00011014;
	public static final int GET_UPDATA_VERSION2=0x00011013;
	public static final int WIFI_FIND_DEVICE=0x0001100D;


	public static final int SHOW_LOADING_VIEW_NORESPONSEBACK =0x00010058;//没有返回值 显示loading视图
	public static final int DISMISS_LOADING_VIEW_NORESPONSEBACK =0x00010059;//没有返回值 关闭loading视图
	public static final int OPEN_VIDEO= 0x0001004E;//打开视频通话
	public static final int CLOSE_VIDEO_TALKBACK= 0x00010057;//关闭视频或对讲
    /**
     * These values are small: 0x000003F1 is 1009 and 0x000003F2 is 1010, below
     * SERVER_MAINTENANCE_ERROR at 1024 (0x400) and far below the 0x0001xxxx request band.
     */
    public static final int TOKEN_ERROR=0x000003F1;//判断是TOKEN失效
    public static final int TOKEN_ERROR_USERNULL=0x000003F2;//判断是TOKEN失效

	public static final int UPDATA_CARD_INFO= 0x00010087;//更新卡信息
	public static final int QUERY_CARD_INFO= 0x00010086;//查询卡信息
	public static final int USER_BIND_DEVICE_FOR_TOKEN= 0x00010088;//绑定设备根据TOKEN
	public static final int QUERY_CARD_PREPAYID= 0x0001008D;//查询PrePayi
	public static final int QUERY_APPPAY_RESULT= 0x00010090;//查询支付结果
	public static final int PAYMENT_RESULT= 0x0001008F;	//支付结果通知
	/**
	 * This OSD pair (0x00010089/0x0001008A) is separate from OSD_CONFIG_GET/SET at
	 * 0x00100085/0x00100086 and from I8H_OSD_GET/SET at 0x00005076/0x00005077. Three different
	 * codes carry OSD in their names.
	 */
	public static final int SET_OSD_INFO= 0x0001008A	;//设置osd
	public static final int GET_OSD_INFO= 0x00010089	;//获得osd
	public static final int GET_PAY_MERCHANT_INFO= 0x0001008E;//获得商品ID
	public static final int QUERY_CARD_4G_ORDER= 0x00010091;//生成4G卡订单
	public static final int QUERY_EAST_CARD_INFO= 0x0001009E	;//查询华东地区物联网卡
	public static final int CANCLE_DOWN_FILE= 0x00011003;//取消下载
	public static final int CANCLE_ALL_DOWN_FILE= 0x00011004;//取消所有下载

	public static final int DOWN_FILE= 0x00011002;//下载文件
	public static final int CHECK_SHARE_TIME_EXCEEDED= 0x00011007;//检查分享是否超时
	public static final int UPDATA_CHILD_DEVICE= 0x00011008;//更新子设备

	public static final int QUERY_TRAFFIC_PACKAGE= 0x0001008B;//请求套餐包
	public static final int UPDATA_TRAFFIC_PACKAGE= 0x0001008C;//更新套餐信息
	/**
	 * 0x00010094 sits directly below GET_DISK_INFO_FOR_UPDATA at 0x00010095 and
	 * GET_NVR_CHILD_DEVICE_INFO at 0x10096.
	 */
	public static final int QUERY_CARD_TRAFFIC_PACKAGE= 0x00010094;//查询办理4g物联网后，随机分配的重楼流量包


	public static final int GET_UPDATA_VERSION= 0x00011006;	//获取b6/b8的版本信息
	public static final int RETURNS_DOWN_FILE_STATUS= 0x00011005;//返回文件下载成功或失败
	public static final int UPDATE_I8HLIST= 0x000100A5;

	/**
	 * At 0x00005001 (20481), this is the lowest value in the 0x00005xxx block used by the
	 * I8H-prefixed codes.
	 */
	public static final int I8H_TASK_SEARCH_START= 0x00005001;	//开始搜索
	public static final int I8H_TASK_SEARCH_STOP= 0x00005002;	//停止搜索
	public static final int TEST_SMART_VIEW= 0x00011111;	//智能分析主页测试



    public static final int GET_ALARM_LINK= 0x00010186;	//获取告警联动
    public static final int SET_ALARM_LINK= 0x00010185;	//设置告警联动
    public static final int GET_ALARM_LINK_ALL= 0x00010187;	//获取告警联动All 基本配置  人动 和语音

	public static final int  GET_VOICE_LINK= 0x00010180; 		//获取声音布防联动
	public static final int  SET_VOICE_LINK= 0x00010181;		//设置声音布防联动
	public static final int  GET_VOICE_CONFIG= 0x00010182; 	//获取声音布防配置
	public static final int  SET_VOICE_CONFIG= 0x00010183;		//设置声音布防配置

    /**
     * 0x00020000 is 131072, set apart from both the 0x0001xxxx and the 0x0010xxxx bands.
     */
    public static final int PICTURE_TRIGGER = 0x00020000;

	public static final int GET_VOLUME_CONFIG = 0x00011101;//获取声量设置  峰值
	public static final int SET_VOLUME_CONFIG = 0x00011102;//设置声量
	public static final int AUDITION = 0x00011103;//设置后开始监听

	public static final int CHANGE_READ_ALARM_MESSAGE_LIST =0x00010050;//更改阅读标志 最后一条信息
	public static final int GET_SMART_ABILITY = 0x00010184;//获取智能叫的能力级信息
	public static final int GET_ALARM_SWITCH_VALUE= 0x00100055;//获取告警开关值 所有告警项
	public static final int SET_ALARM_SWITCH_VALUE= 0x00100056;//设置告警开关值 所有告警项
	public static final int UPDATE_IMG_LIST= 0x00100057;//存储成功 刷新图片列表

	/**
	 * This group and the four codes after it cover 0x00100110 to 0x00100116 consecutively, but
	 * get/set are not always an even/odd pair. For example, SET_MASK_DETECT is 0x00100116 and
	 * GET_MASK_DETECT is 0x00100115.
	 */
	public static final int GET_VIDEO_HIDE = 0x00100111;		//wan房预览黑屏 所需要
	public static final int SET_VIDEO_HIDE = 0x00100112;		//wan房预览黑屏(广播)
	public static final int GET_VIDEOHIDE_ENABLE = 0x00100110;		//wan房预览黑屏 所需要 -能力级获取
//-------------智能分析-----------

	public static final int GET_VIDEO_PERSON = 0x00100113;		//什么时候开始报警 人动预览黑屏 所需要-通道拆分
	public static final int SET_VIDEO_PERSON = 0x00100114;		//人动黑屏(广播)
	public static final int SET_MASK_DETECT = 0x00100116;//屏蔽事件
	public static final int GET_MASK_DETECT = 0x00100115;//屏蔽事件

	public static final int TIME_SLICE_GET_RECORD_LIST = 0x000100A2;//时间片查询
	public static final int PRE_GET_RECORD_LIST = 0x000100A3;//回放录像初试查询


	public static final int I8H_TASK_LOGIN_DEVICE= 0x00005003	;//登录设备
	public static final int I8H_TASK_GET_COLOR_INFO= 0x00005004;	//获得颜色信息
	public static final int I8H_ADD_DEVICE= 0x00005008;	//添加或编辑设备H
	public static final int I8H_DELET_DEVICE= 0x00005009;		//删除设备
	public static final int I8H_GET_QUERY_DEVICE_LIST= 0x00005007;  //获取设备列表
	public static final int I8H_EDIT_DEVICE= 0x0000500A;	//编辑设备
	public static final int I8H_TASK_SET_COLOR_INFO= 0x00005005;//修改颜色

	/**
	 * The login variant used while adding is 0x00005046, far from the base login code 0x00005003.
	 */
	public static final int I8H_TASK_LOGIN_DEVICE_TO_ADD= 0x00005046;	//添加时保存设备登陆状态 颜色信息

	//-----------录像西药类型获取和回放处理
	public static final int I8H_REPLAY_FINDFILE_MONTH= 0x0000500B;//按月查询录像
	public static final int I8H_REPLAY_FINDFILE_NVR= 0x0000500C;//查询录像
	public static final int I8H_REPLAY_FINDFILE_IPC= 0x0000500D;//查询录像

	//-----------------------------------设置界面---------------------------------------------
	public static final int I8H_DEVICE_SET_BASEINFO= 0x00005017;//修改信息以及获得信息
	public static final int I8H_DEVICE_SET_NETINFO_IPC= 0x00005018;//修改ipc网络信息
	public static final int I8H_DEVICE_SET_NETINFO_CARD= 0x00005019;//修改卡网络信息
	public static final int I8H_DEVICE_SET_NETINFO_NVR= 0x00005020;//修改nvr网络信息
	public static final int I8H_DEVICE_SET_CHANNEL_INFO= 0x00005021	;//修改通道信息以及获得

	public static final int I8H_DEVICE_SET_DISK_INFO= 0x00005022;//获得磁盘信息
	public static final int I8H_DEVICE_SET_DISK_FORMAT= 0x00005023;//格式化磁盘
	public static final int I8H_DEVICE_SET_DISK_PROGRESS= 0x00005024;//格式化磁盘进度

	public static final int I8H_DEVICE_SET_DEVICE_REBOOT = 0x00005025;	//设备重启
	public static final int I8H_DEVICE_SET_DEVICE_TIME_IPC = 0x00005026;//获得ipc时间
	public static final int I8H_DEVICE_SET_DEVICE_TIME_NVR = 0x00005027;//获得nvr时间
	public static final int I8H_DEVICE_SET_DEVICE_TIME_IPC_SET = 0x00005028;//设置ipc时间
	/**
	 * The second IPC and NVR time-set codes are 0x0000504E and 0x0000504F, not adjacent to the
	 * first pair at 0x00005028 and 0x00005029.
	 */
	public static final int I8H_DEVICE_SET_DEVICE_TIME_IPC_SET2 = 0x0000504E;//设置ipc时间
	public static final int I8H_DEVICE_SET_DEVICE_TIME_NVR_SET = 0x00005029;//设置nvr时间
	public static final int I8H_DEVICE_SET_DEVICE_TIME_NVR_SET2 = 0x0000504F;//设置nvr时间

	/**
	 * The IPC/NVR start codes are adjacent, at 0x00005043 and 0x00005044.
	 */
	public static final int I8H_REPLAY_START_IPC= 0x00005043;//开启直播
	public static final int I8H_REPLAY_START_NVR= 0x00005044;//开启回放

	public static final int I8H_UPDATA_CHANNEL= 0x00005047	;//NVR获得通道信息
	public static final int I8H_REALPLAY_VOICE= 0x00005048;//声音选择

	/**
	 * The same hex skip applies here: 0x00005029 is followed by 0x00005030 (20521 then 20528),
	 * leaving 0x0000502A to 0x0000502F between them.
	 */
	public static final int I8H_DEVICE_SET_DEVICE_DST_IPC= 0x00005030;	//获取IPC的边时令的时间和信息
	public static final int I8H_DEVICE_SET_DEVICE_DST_NVR= 0x00005031	;//获取NVR的边时令时间和信息
	public static final int I8H_DEVICE_SET_DEVICE_DST_IPC_SET= 0x00005032;	//设置IPC的边时令的时间和信息
	public static final int I8H_DEVICE_SET_DEVICE_DST_NVR_SET= 0x00005033;	//设置NVR的边时令时间和信息

	public static final int I8H_START_VOICECOM= 0x00005034;//开启对讲
	public static final int I8H_STOP_VOICECOM= 0x00005035;	//结束对讲

	public static final int I8H_START_VIDEO= 0x00005036;//开启视频
	public static final int I8H_STOP_VIDEO= 0x00005037;//结束视频

	public static final int I8H_REPLAY_VOICE= 0x00005040;//回放声音
	/**
	 * The playback controls are declared out of numeric order. Stop is 0x00005038, speed
	 * 0x00005039, voice 0x00005040, pause 0x00005041 and screenshot 0x00005042.
	 */
	public static final int I8H_REPLAY_SPEED= 0x00005039	;//快进
	public static final int I8H_REPLAY_STOP= 0x00005038 ;//停止

	public static final int I8H_REPLAY_PAUSE  = 0x00005041;//暂停
	public static final int I8H_REPLAY_SCREE_SHOT = 0x00005042;//截屏

	public static final int I8H_DEVICE_SET_DEVICE_RESTORE= 0x00005086;	//设备恢复


	public static final int I8H_DEVICE_GET_NETINFO_IPC= 0x0000508E;//获得NetInfo（省流量）

	public static final int I8H_GET_DEVICE_PARAM= 0x00005087;	//获取设备参数
	public static final int I8H_GET_ELEVATOR_STATUS= 0x00005088;	//获得梯控状态
	public static final int I8H_GET_FLOOR_NAME= 0x00005089;	//获取楼层命名
	public static final int I8H_SET_FLOOR_NAME= 0x0000508A;	//设置楼层命名
	public static final int I8H_GET_MAX_DISTANCE= 0x0000508B;	//获取最大距离
	public static final int I8H_SET_MAX_DISTANCE= 0x0000508C;	//设置最大距离
	public static final int I8H_SET_SYNC_FLOOR= 0x0000508D;	//同步楼层

	/**
	 * Six of these nine codes have I8H counterparts in 0x00005088 to 0x0000508D. The box-version
	 * and door-status codes have none in this file. The 0x001002xx and 0x000050xx forms are
	 * different numbers.
	 */
	public static final int GET_ELEVATOR_STATUS= 0x00100212;//获得梯控状态
	public static final int GET_FLOOR_NAME= 0x00100210;//获取楼层命名
	public static final int SET_FLOOR_NAME= 0x00100211;//设置楼层命名
	public static final int GET_MAX_DISTANCE= 0x00100213;//获取最大距离
	public static final int SET_MAX_DISTANCE= 0x00100214;//设置最大距离
	public static final int GET_BOX_VERSION= 0x00100215;//获取盒子版本
	public static final int GET_DOOR_STATUS= 0x00100216;//获取门状态
	public static final int SET_DOOR_STATUS= 0x00100217;//设置门状态
	public static final int SET_SYNC_FLOOR= 0x00100218;//同步楼层

	/**
	 * These four codes run 0x00005082 to 0x00005085, declared as on, off, support, type rather
	 * than in numeric order.
	 */
	public static final int I8H_SET_ALARM_ON= 0x00005084;//打开报警
	public static final int I8H_SET_ALARM_OFF= 0x00005085	;//关闭报警
	public static final int I8H_GET_ALARM_SUPPORT= 0x00005082;//获取告警
	public static final int I8H_GET_ALARM_TYPE= 0x00005083;//获取告警类型

	public static final int I8H_GET_USER_PERMISSION_NVR= 0x0000504A;//获取NVR用户权限
	public static final int I8H_GET_USER_PERMISSION_IPC= 0x0000504B;//获取IPC用户权限

	/**
	 * 0x0000500E to 0x00005016 are consecutive here and continue into I8H_DEVICE_SET_BASEINFO at
	 * 0x00005017.
	 */
	public static final int I8H_AI_GET_SMART_ABILITY= 0x0000500E;//获取智能能力级
	public static final int I8H_AI_GET_EBIKE_CFG= 0x0000500F;//获取电瓶车配置
	public static final int I8H_AI_SET_EBIKE_CFG= 0x00005010;//设置电瓶车配置
	public static final int I8H_AI_GET_LINK_PARA= 0x00005011;//获取联动参数
	public static final int I8H_AI_SET_LINK_PARA= 0x00005012;//设置联动参数
	public static final int I8H_AI_GET_AUDIO_PARA= 0x00005013;//获取声音参数
	public static final int I8H_AI_SET_AUDIO_PARA= 0x00005014;//设置声音参数
	public static final int I8H_AI_GET_PERSON_CFG= 0x00005015;//获取人体配置
	public static final int I8H_AI_SET_PERSON_CFG= 0x00005016;//设置人体配置


	/**
	 * The voice, ability and alarm-link codes occupy 0x00005060 to 0x00005067, directly before the
	 * encode codes at 0x00005068.
	 */
	public static final int I8H_DEVICE_SET_AI_VOICE_CONFIG = 0x00005060;		//客物安装《声音设置》当前配置
	public static final int I8H_DEVICE_SET_AI_VOICE_CONFIG_SET = 0x00005061;		//客物安装《声音设置》设置
	public static final int I8H_DEVICE_SET_AI_VOICE_TIME = 0x00005062;	//客物安装《声音联动时间》设置
	public static final int I8H_DEVICE_SET_AI_VOICE_TIME_SET= 0x00005063;	//客物安装《声音联动时间》设置
	public static final int I8H_DEVICE_SET_SMART_ABILITY= 0x00005064;	//智能能力级
	public static final int I8H_DEVICE_SET_ALARM_LINK= 0x00005065;	//媒体文件联试子界面
	public static final int I8H_DEVICE_SET_ALARM_LINK_SET = 0x00005066;	//媒体文件联试子界面
	public static final int I8H_DEVICE_SET_ALARM_LINK_ALL = 0x00005067;	//媒体文件联试子界面

	public static final int I8H_CHANNEL_SET_ECONDE_ABILITY_MAIN = 0x00005068;	//主码流编码能力
	public static final int I8H_CHANNEL_SET_ECONDE_ABILITY_SUB = 0x00005069;	//子码流编码能力
	/**
	 * Hex again jumps from 0x00005069 to 0x00005070 (20585 to 20592), so the sub ability and main
	 * config codes are seven apart, not one.
	 */
	public static final int I8H_CHANNEL_SET_ECONDE_CONFIG_MAIN = 0x00005070;	//主码流编码配置
	public static final int I8H_CHANNEL_SET_ECONDE_CONFIG_SUB = 0x00005071;	//子码流编码配置
	public static final int I8H_CHANNEL_SET_ECONDE_CONFIG_SET = 0x00005072;	//设置编码配置
	public static final int I8H_CHANNEL_SET_RECORD_PLAN = 0x00005073;	//录像计划
	public static final int I8H_CHANNEL_SET_RECORD_PLAN_SET = 0x00005074;	//设置录像计划
	public static final int I8H_CHANNEL_SET_NVR_CHILD = 0x00005075;	//NVR子设备
	/**
	 * The light pair is 0x00005078/0x00005079 and the mirror pair is 0x00005080/0x00005081, again
	 * a hex skip over 0x0000507A to 0x0000507F.
	 */
	public static final int I8H_OSD_GET = 0x00005076;	//获取OSD
	public static final int I8H_OSD_SET = 0x00005077;	//设置OSD
	public static final int I8H_LIGHT_GET = 0x00005078;	//获取灯光
	public static final int I8H_LIGHT_SET = 0x00005079;	//设置灯光
	public static final int I8H_MINOR_GET = 0x00005080;	//获取镜像
	public static final int I8H_MINOR_SET = 0x00005081;	//设置镜像


	/**
	 * 0x0000504C sits between ALIYUNSERVICE_GET_TIME_SET_INFO2 at 0x0000504D and
	 * I8H_GET_USER_PERMISSION_IPC at 0x0000504B.
	 */
	public static final int LADDER_CONTROL_OPEN = 0x0000504C;//梯控设备开关

	/**
	 * These two are written with five hex digits. 0x10096 and 0x10097 equal 0x00010096 and
	 * 0x00010097.
	 */
	public static final int GET_NVR_CHILD_DEVICE_INFO = 0x10096;		//获取NVR子设备信息
	public static final int UPDATA_NVR_CHILD_DEVICE_INFO = 0x10097;		//更新NVR子设备信息
	public static final int CHECK_ACCOUNT_REGISTER = 0x000100A4;			//检测账号是否注册
	public static final int UNBIND_ACCOUNT_CHILD_DEVICE = 0x00010081;	//平台解绑子设备
	public static final int UPDATE_SCREEN_SHOT_COVER = 0x00010082;		//平台更新截图封面

	public static final int MIRROR_FLIP = 0x00010083;			//镜像翻转
	public static final int MIRROR_FLIP_SET = 0x00010085;		//镜像翻转 设置

	public static final int USER_BIND_CHILD_DEVICE = 0x0001007D;		//平台绑定子设备
	public static final int GET_DEVICE_TO_OUR_SERVICE = 0x0001007E;//获取自家服务器绑定设备的信息

	public static final int SERVER_MAINTENANCE_ERROR = 1024;		//服务器维护


	/**
	 * 6205 is decimal, that is 0x183D, below the 0x00005xxx block that starts at 20481.
	 */
	public static final int DEVICE_OFFLINE = 6205;				//设备离线


	/**
	 * This value completes the run 0x00100051 to 0x00100059. It follows
	 * UPATA_DEVICE_LIST_TO_REQUEST_CHILD at 0x00100058.
	 */
	public static final int BIND_FAILED_6221 = 0x00100059;

	public static final int ENCRYPTION = 0x00100051;//加密

	public static final int DEVICE_CHANNEL_STATUS = 0x00100091;				//多通道状态

	public static final int LIGHT_CONFIG = 0x00010069;//安防灯设置
	public static final int LIGHT_CONFIG_SET = 0x00010070;//安防灯设置


	public static final int QUERY_MESSAGE_STATUS = 0x00010173;	//查询消息状态


	public static final int DEVICE_NEEDS_ACTIVATED = 0x0001005D;//设备需要激活

	/**
	 * These I8H preset codes (0x00005006 and 0x00005045) are separate from PRESET_SET and
	 * PRESET_CALL at 0x00100094 and 0x00100095.
	 */
	public static final int ADD_PTZPRESET=0x00005006;
	public static final int CALL_PTZPRESET=0x00005045;

	public static final int DELET_SHARE_DEVICE=0x00010018;//删除分享的设备
	public static final int GET_PERSON_CONFIG = 0x00010100;          //联动->人体感应IPC/NVR
	public static final int SET_PERSON_CONFIG = 0x00010101;

	public static final int GET_SOUND_CONFIG = 0x00010102;           //联动->声音布防IPC/NVR

	//-------------联动--------------
	public static final int GET_LINK_CONFIG = 0x00010103;             //声音布防、人体感应弹窗 获取联动
	/**
	 * The linkage codes continue the 0x000101xx run: 0x00010100 to 0x00010104 here, then
	 * 0x00010105 and 0x00010106 for the smart-rule pages.
	 */
	public static final int SET_LINK_CONFIG = 0x00010104;             //声音布防设置

	public static final int SHOW_SMART_RULE = 0x00010105;              //智能分析规则页面
	public static final int SHOW_SMART_RESULT = 0x00010106;

	//AI 宿舍手要能力级

	public static final int GET_PERSON_ENBLE = 0x00010111;                // 人体能力级
	public static final int GET_EBIKE_ENBLE = 0x00010112;                // 电瓶车能力级

	public static final int GET_EBIKE_CONFIG = 0x00010107;			  // 电瓶车设置界面获取
	public static final int SET_EBIKE_CONFIG = 0x00010108;         //电瓶车设置
	public static final int GET_EBIKE_LINK_CONFIG = 0x00010109;    // 电瓶车布防获取联动
	/**
	 * 0x00010109 is followed by 0x00010110, so 0x0001010A to 0x0001010F lie between the e-bike
	 * link get and set codes.
	 */
	public static final int SET_EBIKE_LINK_CONFIG = 0x00010110;   //电瓶车布防设置联动
	public static final int AP_WIFI_SEARCH   = 0x0001009B;// AP模式下 局域网搜索wifi
	public static final int ADD_CRUISE=65692;       // 添加巡航线
	public static final int USE_CRUISE=65693;       // 使用巡航线
	public static final int DELET_CRUISE=65690;     // 删除巡航线
	public static final int GET_CRUISE=65689;       // 获取巡航线

	//-------------分享--------------
	public static final int SHARER_TO_OTHER = 0x00010113;
	public static final int SHARER_CANCEL = 0x00010114;
	public static final int SHARER_CONFIRM = 0x00010115;
	public static final int SHARER_LIST = 0x00010116;
	public static final int SHARER_QR = 0x00010117;
	public static final int SHARER_GET_IDENTIFYID = 0x00010118;
	public static final int SHARER_SHARING_RULES = 0x00010119;
	/**
	 * 0x00010119 is followed by 0x00010120, so this code is seven above SHARER_SHARING_RULES, not
	 * one.
	 */
	public static final int SHARER_REFUSE = 0x00010120;
	public static final int SHARER_JOIN = 0x00010121;
	public static final int SHARER_ALIYUN_DEVICE_LIST = 0x00010122;
	public static final int SHARER_LIST_MORE = 0x00010123;
	public static final int SHARER_UPDATE_LIST = 0x00010124;
	public static final int SHARER_UPDATE_LIST_STATE = 0x00010125;
	public static final int SHARER_QR_DATA = 0x00010126;

	public static final int GET_DEVICE_VOICE = 0x00010143;		//获取设备声音
	public static final int SET_DEVICE_VOICE = 0x00010144;		//设置设备声音

	public static final int SET_FACELIB_NAME = 0x00010160;
	public static final int SET_FACELIB_SIMI = 0x00010161;
	public static final int GET_FACELIB_PHOTO = 0x00010162;
	public static final int GET_FACELIB_GALLY = 0x00010163;
	public static final int GET_FACELIB_LIB = 0x00010164;
	public static final int GET_FACELIB_ADD = 0x00010165;
	public static final int GET_FACELIB_ENABLE = 0x00010166;
	public static final int GET_FACELIB_ALTER = 0x00010167;
	public static final int GET_FACELIB_DELETE = 0x00010168;
	public static final int GET_FACELIB_SEARCH_PIC = 0x00010169;
	/**
	 * The three picture codes are declared in descending order: add 0x00010172, delete 0x00010171,
	 * alter 0x00010170.
	 */
	public static final int GET_FACELIB_ADD_PIC = 0x00010172;
	public static final int GET_FACELIB_DELETE_PIC = 0x00010171;
	public static final int GET_FACELIB_ALTER_PIC = 0x00010170;
	public static final int GET_FACELIB_SEARCH_HVR = 0x00010174;
	public static final int GET_FACELIB_ALTER_HVR = 0x00010175;
	public static final int GET_FACELIB_DELETE_HVR = 0x00010176;

	public static final int TOOL_FIND_DEV_PSW = 0x00010200;		//找回设备密码

	//-------------磁盘、录像计划--------------
	public static final int GET_DISK_INFO = 0x00010300;
	public static final int SET_DISK_FORMAT = 0x00010301;
	public static final int GET_DISK_PROGRESS = 0x00010302;
	public static final int DEVICE_REBOOT = 0x00010303;
	public static final int GET_DISK_NVR_INFO = 0x00010304;
	public static final int SET_DISK_NVR_FORMAT = 0x00010305;
	public static final int GET_DISK_NVR_PROGRESS = 0x00010306;
	public static final int GET_RECORD_PLAN = 0x00010307;
	public static final int SET_RECORD_PLAN = 0x00010308;
	public static final int GET_DISK_INFO_FOR_UPDATA = 0x00010095;

	//-------------设备分组--------------
	public static final int DEVICE_GROUP_GET = 0x00010500;
	public static final int DEVICE_GROUP_MODIFY = 0x00010501;
	public static final int DEVICE_GROUP_DELETE = 0x00010502;

	//-------------云存储--------------
	public static final int QUERY_HAS_CLOUD = 0x00100070;
	public static final int CLOUD_QUERY_MONTH_DAY = 0x00100071;
	public static final int CLOUD_QUERY_FILE = 0x00100072;
	public static final int CLOUD_QUERY_FILE_DEFAULT = 0x00100073;
	public static final int CLOUD_QUERY_FILE_MORE = 0x00100074;
	public static final int CLOUD_DELETE_FILE = 0x00100075;
	public static final int CLOUD_QUERY_FILE_UPDATE = 0x00100076;
	public static final int CLOUD_DOWN_FILE = 0x00100077;

	public static final int GET_DRIVE_SET = 0x000100B1;        //设置--》云台设置界面---》读取
	/**
	 * The return-value code for the PTZ settings screen is 0x00005050, in the I8H block, while the
	 * read and write codes around it are 0x000100B1 and 0x000100B2.
	 */
	public static final int UPDATA_DRIVE_SET = 0x00005050;        //设置--》云台设置界面---》读取返回值
	public static final int SET_DRIVE_SET = 0x000100B2;        //设置--》云台设置界面---》设置

	public static final int START_DRIVE = 0x000100B3;        //云台转动
	public static final int STOP_DRIVE = 0x000100B4;        //停止云台转动
	//上传终端日志
	public static final int UPLOAD_LOGCAT = 0x000100B6;        // 上传终端日志
	/**
	 * 0x000100B7 is followed by QUERY_4_ELEMENT_INFO_CHECK at 0x000100B8, so the 0x000100Ax and
	 * 0x000100Bx codes form one continuous run.
	 */
	public static final int UPLOAD_LOGCATINNG = 0x000100B7;     //上传中
	public static final int GET_DRIVE = 0x000100B5;        //获取云台状态


}
