/* Stand-in for DivKit's javax.inject-style Provider, under its second name in the code (the same provider). */
package provider

interface ValueProvider : inject.ValueProvider
