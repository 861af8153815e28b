/* Stand-in for the SuperAwesome SDK: i_2, the obfuscated name of SAEvent. */
package tv.superawesome.sdk.publisher

typealias i_2 = SAEvent
