-- Tables of the store index (database search), created when missing.

-- BI：门店每日交易、访问与评价
CREATE TABLE IF NOT EXISTS bi_store_daily (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    store_id BIGINT NOT NULL,
    data_dt DATE,
    sales_amount DECIMAL(18,2) NOT NULL DEFAULT 0,
    sales_order_num BIGINT NOT NULL DEFAULT 0,
    pay_user_num BIGINT NOT NULL DEFAULT 0,
    promotion_order_num BIGINT NOT NULL DEFAULT 0,
    return_order_num BIGINT NOT NULL DEFAULT 0,
    return_order_amount DECIMAL(18,2) NOT NULL DEFAULT 0,
    pv BIGINT NOT NULL DEFAULT 0,
    uv BIGINT NOT NULL DEFAULT 0,
    add_cart_num BIGINT NOT NULL DEFAULT 0,
    favorite_sku_num BIGINT NOT NULL DEFAULT 0,
    rating_count BIGINT NOT NULL DEFAULT 0,
    positive_count BIGINT NOT NULL DEFAULT 0,
    company_id BIGINT NOT NULL
);
