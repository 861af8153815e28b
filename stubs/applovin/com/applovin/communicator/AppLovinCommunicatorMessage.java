/* Stand-in for the AppLovin SDK: AppLovinCommunicatorMessage, with only the members the project calls. */
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
