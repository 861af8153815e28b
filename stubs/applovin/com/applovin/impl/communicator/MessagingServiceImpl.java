/* Stand-in for the AppLovin SDK: MessagingServiceImpl, with only the members the project calls. */
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void c(com.applovin.communicator.AppLovinCommunicatorMessage message) {}
}
