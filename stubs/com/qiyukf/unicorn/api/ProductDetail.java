// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): a product shown in a service chat.
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
