/* Stand-in for the Unity Ads SDK: LoadModuleDecoratorTimeout, with only the members the project calls. */
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {}
}
