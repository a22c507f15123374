package pk.jalnonix.remote.client

import javax.inject.Inject

/**
 * Session authentication of the remote client. Dagger can build it (SessionAuth_Factory); nothing
 * reads it yet.
 */
class SessionAuth @Inject constructor()
