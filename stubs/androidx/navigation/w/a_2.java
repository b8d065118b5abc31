// Stand-in for the shrunk AndroidX Navigation app bar configuration; the app has no navigation
// graph, so it holds nothing.
package androidx.navigation.w;

public class a_2 {
}
