package app.device

/**
 * A host user's rights level as the gateway's user list names it (HostUserList user.userRights) and
 * as the local host row keeps it (Host.userTypeCode). The first entry is the host's administrator.
 */
enum class HostUserRights {
    admin,
    rental_admin,
    user
}
