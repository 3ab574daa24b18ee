/*
 * Keeps key-value pairs in a HashMap whose values are nodes of a doubly linked list, ordered from
 * least to most recently used. get moves a hit to the most-recent end. put appends new keys there
 * and, once currentSize reaches maxSize, drops the node at the least-recent end. remove unlinks a
 * node wherever it sits. Each method must update the map and both end references together.
 */
package io.agora.chat;

import java.util.HashMap;

/**
 * LRU cache
 */
@Deprecated
public class LRUCache<K, V> {
    private int maxSize;
    /**
     * Head of the list; it starts as an empty node with null key and value, which is also the tail
     * until the first put.
     */
    private Node<K, V> leastRecentlyUsed;
    private Node<K, V> mostRecentlyUsed;
    private HashMap<K, Node<K, V>> cache;
    private int currentSize;

    public LRUCache(int cacheSize) {
        // Sizes below 2 become 2, so new LRUCache(0) and new LRUCache(1) both get maxSize 2.
        maxSize = cacheSize > 1 ? cacheSize : 2;
        currentSize = 0;
        leastRecentlyUsed = new Node<K, V>(null, null, null, null);
        mostRecentlyUsed = leastRecentlyUsed;
        cache = new HashMap<K, Node<K, V>>();
    }

    /**
     * clear
     */
    public void clear() {
        currentSize = 0;
        leastRecentlyUsed = new Node<K, V>(null, null, null, null);
        mostRecentlyUsed = leastRecentlyUsed;
        cache.clear();
    }

    /**
     * contains
     */
    public boolean contains(K cacheKey) {
        return cache.containsKey(cacheKey);
    }

    /***
     * get
     */
    public V get(K cacheKey) {
        Node<K, V> node = cache.get(cacheKey);
        if (node == null) {
            return null;
        }
        // Keys are compared by reference; a hit that is already the tail needs no relinking.
        if (node.key == mostRecentlyUsed.key) {
            return mostRecentlyUsed.value;
        }
        Node<K, V> nextNode = node.next;
        Node<K, V> previousNode = node.previous;
        // Unlinking a head node just advances the head; a middle node is spliced out by joining
        // its neighbours.
        if (node.key == leastRecentlyUsed.key) {
            nextNode.previous = null;
            leastRecentlyUsed = nextNode;
        } else if (node.key != mostRecentlyUsed.key) {
            previousNode.next = nextNode;
            nextNode.previous = previousNode;
        }
        // The unlinked node is reattached after the old tail and becomes the new tail.
        node.previous = mostRecentlyUsed;
        mostRecentlyUsed.next = node;
        mostRecentlyUsed = node;
        node.next = null;
        return node.value;
    }

    /**
     * put
     */
    public void put(K cacheKey, V cacheValue) {
        // A key already present keeps its old value and position; the new value is discarded.
        if (cache.containsKey(cacheKey)) {
            return;
        }
        Node<K, V> nodeWrapper = new Node<K, V>(mostRecentlyUsed, null, cacheKey, cacheValue);
        mostRecentlyUsed.next = nodeWrapper;
        cache.put(cacheKey, nodeWrapper);
        mostRecentlyUsed = nodeWrapper;
        // With maxSize 2 and currentSize 2, the head's key leaves the map and its successor
        // becomes the head, so currentSize stays 2.
        if (currentSize == maxSize) {
            cache.remove(leastRecentlyUsed.key);
            leastRecentlyUsed = leastRecentlyUsed.next;
            leastRecentlyUsed.previous = null;
        } else {
            currentSize++;
        }
    }

    /**
     * remove
     */
    public void remove(K cacheKey) {
        Node<K, V> node = cache.get(cacheKey);
        if (node == null) {
            return;
        }
        cache.remove(cacheKey);
        // Emptying the cache through remove restores the empty starting node.
        currentSize--;
        // Removing the tail makes its predecessor the new tail.
        if (node.key == mostRecentlyUsed.key) {
            mostRecentlyUsed = mostRecentlyUsed.previous;
            if (mostRecentlyUsed != null) {
                mostRecentlyUsed.next = null;
            } else {
                leastRecentlyUsed = new Node<K, V>(null, null, null, null);
                mostRecentlyUsed = leastRecentlyUsed;
            }
        } else if (node.key == leastRecentlyUsed.key) {
            leastRecentlyUsed = leastRecentlyUsed.next;
            if (leastRecentlyUsed != null) {
                leastRecentlyUsed.previous = null;
            } else {
                mostRecentlyUsed = null;
            }
        } else {
            // A middle node has both neighbours, so they are linked directly to each other.
            Node<K, V> nextNode = node.next;
            nextNode.previous = node.previous;
            node.previous.next = nextNode;
        }
    }

    /**
     * 缓存节点包装类
     */
    public class Node<T, U> {
        public Node<T, U> previous;
        public Node<T, U> next;
        public T key;
        public U value;

        public Node(Node<T, U> previous, Node<T, U> next, T key, U value) {
            this.previous = previous;
            this.next = next;
            this.key = key;
            this.value = value;
        }
    }
}
