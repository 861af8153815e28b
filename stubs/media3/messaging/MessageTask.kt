/* Stand-in for a media3 message relay: a task whose client's owner has the receiver of the message. */
package messaging

import java.util.function.Consumer

class MessageTask(@JvmField val client: Client) {
    class Client(@JvmField val owner: Owner)
    class Owner(@JvmField val receiver: Consumer<String>)
}
