/* Stand-in for library pieces the project ships: LoadData, with only the members the project calls. */
package mediasource;

public class LoadData {
}
