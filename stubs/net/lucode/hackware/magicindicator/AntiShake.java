// Stand-in for the project's MagicIndicator fork (net.lucode.hackware.magicindicator.AntiShake): a click-debounce holder; the tree only creates it.
package net.lucode.hackware.magicindicator;

public class AntiShake {
}
