package app.device2

enum class HostState {
    INIT_HOST,          // 已经初始化
    LOGGING_HOST,       // 正在登录
    LOGGED_HOST,        // 已经登录
    FAILED_HOST,        // 登录失败
    EMPTY_HOST,
    WAIT_AUTHORIZE_HOST, // 等待授权
    MARK_ERROR_HOST,    // Mark异常
    PERMISSION_LOSE,    // 主机权限丢失

    INIT_CLOUD,         // 初始化云
    LOGGING_CLOUD,      // 登录云
    LOGGED_CLOUD,       // 云登录成功
    FAILED_CLOUD
}
