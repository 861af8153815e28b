/* Stand-in for the IronSource (LevelPlay) SDK: IronSourceError, with only the members the project calls. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
